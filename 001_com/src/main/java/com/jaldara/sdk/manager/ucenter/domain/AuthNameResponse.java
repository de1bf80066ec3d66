package com.jaldara.sdk.manager.ucenter.domain;

/**
 * 实名信息接口返回：code、msg 与 row
 */
public class AuthNameResponse {

	private int code;
	private String msg;
	private AuthNameRowResponse row;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public AuthNameRowResponse getRow() {
		return row;
	}

	public void setRow(AuthNameRowResponse row) {
		this.row = row;
	}
}
