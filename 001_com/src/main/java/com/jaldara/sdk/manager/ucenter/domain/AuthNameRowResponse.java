/*
 * Holder for two strings, truename and idnum, with plain getters and setters; both stay null until
 * set.
 */
package com.jaldara.sdk.manager.ucenter.domain;

public class AuthNameRowResponse {

	private String truename;
	private String idnum;

	public String getIdnum() {
		return idnum;
	}

	public String getTruename() {
		return truename;
	}

	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

}
