/*
 * Serializable holder for returned data. It keeps nine strings (three code fields, three code_name
 * fields, ctime, oauth_token and uid) with a plain getter and setter for each. The class does no
 * parsing, validation or derived values, so the fields hold exactly what callers set, including
 * null.
 */
package com.jaldara.sdk.manager.ucenter.domain;

import java.io.Serializable;

/**
 * 返回的数据
 */
public class BindPqAnswerData implements Serializable {
	
	/**
	 * Fixed at 1L, so changing the field names or types breaks reading instances that were
	 * serialized before the change.
	 */
	private static final long	serialVersionUID	= 1L;
	private String code1;
	private String code2;
	private String code3;
	private String code_name1;
	private String code_name2;
	private String code_name3;
	/**
	 * Kept as a raw string; no time parsing happens here.
	 */
	private String ctime;
	private String oauth_token;
	private String uid;
	
	public String getCode1() {
		return code1;
	}
	public String getCode2() {
		return code2;
	}
	public String getCode3() {
		return code3;
	}
	public String getCode_name1() {
		return code_name1;
	}
	public String getCode_name2() {
		return code_name2;
	}
	public String getCode_name3() {
		return code_name3;
	}
	public String getCtime() {
		return ctime;
	}
	public String getOauth_token() {
		return oauth_token;
	}
	public String getUid() {
		return uid;
	}
	public void setCode1(String code1) {
		this.code1 = code1;
	}
	public void setCode2(String code2) {
		this.code2 = code2;
	}
	public void setCode3(String code3) {
		this.code3 = code3;
	}
	public void setCode_name1(String code_name1) {
		this.code_name1 = code_name1;
	}
	public void setCode_name2(String code_name2) {
		this.code_name2 = code_name2;
	}
	public void setCode_name3(String code_name3) {
		this.code_name3 = code_name3;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
	
}
