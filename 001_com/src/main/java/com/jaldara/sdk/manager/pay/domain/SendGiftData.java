package com.jaldara.sdk.manager.pay.domain;

import java.io.Serializable;

/**
 * Serializable result pairing a GiftData payload with errorcode and success strings; only plain
 * accessors, no validation, and every field starts null.
 */
public class SendGiftData implements Serializable {

	private GiftData data;
	private String errorcode;
	private String success;
	
	public GiftData getData() {
		return data;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public String getSuccess() {
		return success;
	}

	public void setData(GiftData data) {
		this.data = data;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setSuccess(String success) {
		this.success = success;
	}	
}
