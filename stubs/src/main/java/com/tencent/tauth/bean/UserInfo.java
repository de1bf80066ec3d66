// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): user profile reply.
package com.tencent.tauth.bean;

public class UserInfo {

	private String nickName;
	private String icon;

	public UserInfo(String nickName, String icon) {
		this.nickName = nickName;
		this.icon = icon;
	}

	public String getNickName() {
		return nickName;
	}

	public String getIcon_100() {
		return icon;
	}
}
