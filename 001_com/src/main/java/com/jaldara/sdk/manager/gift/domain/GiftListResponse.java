/*
 * Holder for a list reply: a nested GiftItemData plus success and error code strings, with plain
 * getters and setters and null for anything unset.
 */
package com.jaldara.sdk.manager.gift.domain;

public class GiftListResponse {

	private GiftItemData data;

	private String success;

	private String errorcode;

	public GiftItemData getData() {
		return data;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public String getSuccess() {
		return success;
	}

	public void setData(GiftItemData data) {
		this.data = data;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

}
