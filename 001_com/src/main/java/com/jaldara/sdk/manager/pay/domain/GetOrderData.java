/*
 * Serializable holder pairing a GetOrderItem payload with errorcode and success strings, exposed
 * only through plain getters and setters with no checks or defaults.
 */
package com.jaldara.sdk.manager.pay.domain;

import java.io.Serializable;

public class GetOrderData implements Serializable{
	
	private GetOrderItem data;
	private String errorcode;
	private String success;
	public GetOrderItem getData() {
		return data;
	}
	public String getErrorcode() {
		return errorcode;
	}
	public String getSuccess() {
		return success;
	}
	public void setData(GetOrderItem data) {
		this.data = data;
	}
	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
	
}
