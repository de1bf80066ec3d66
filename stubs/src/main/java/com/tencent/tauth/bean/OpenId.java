// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): openid reply.
package com.tencent.tauth.bean;

public class OpenId {

	private String openId;

	public OpenId(String openId) {
		this.openId = openId;
	}

	public String getOpenId() {
		return openId;
	}
}
