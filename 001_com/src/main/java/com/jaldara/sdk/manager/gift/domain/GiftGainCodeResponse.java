/*
 * Plain holder for a gift-code reply with data, success, error code and message, all kept as
 * strings. Setters store values as given, and getters return null for any field never set.
 */
package com.jaldara.sdk.manager.gift.domain;

public class GiftGainCodeResponse {

	private String data;
	private String success;
	private String errorcode;
	private String message;

	public String getData() {
		return data;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public String getMessage() {
		return message;
	}

	public String getSuccess() {
		return success;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

}
