package com.jaldara.libs.function.account.listener.info;

import java.io.Serializable;

/**
 * 需要注册的第三方账号 (服务器代码109): 来源, openid, 名称
 */
public class AccountInfo implements Serializable {
	private int fromId;
	private String openId;
	private String userName;

	public AccountInfo(int fromId, String openId, String userName) {
		this.fromId = fromId;
		this.openId = openId;
		this.userName = userName;
	}

	public int getFromId() {
		return fromId;
	}

	public String getOpenId() {
		return openId;
	}

	public String getUserName() {
		return userName;
	}
}
