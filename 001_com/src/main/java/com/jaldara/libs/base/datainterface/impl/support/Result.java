package com.jaldara.libs.base.datainterface.impl.support;

/**
 * Dao的结果: code为0成功, 其余为服务器错误码或下面的本地错误.
 */
public class Result implements java.io.Serializable {
	public static final int HTTPTIMEOUT = -1;
	public static final int NORMAL = -2;
	public static final int NONENETWORK = -3;
	public static final int TIMEOUT = HTTPTIMEOUT;
	public static final int ERROR = NORMAL;
	public static final int NO_NETWORK = NONENETWORK;

	private int code;
	private String errmsg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public String getMessage() {
		return errmsg;
	}

	public void setMessage(String message) {
		this.errmsg = message;
	}
}
