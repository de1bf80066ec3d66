package com.jaldara.sdk.manager.account.domain;

/**
 * 校验类接口的返回：code 为 "0" 表示成功，msg 为提示
 */
public class UserCheckResp {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
