package com.jaldara.sdk.business.pay.response.domain;

import com.jaldara.sdk.business.pay.domain.ResponsePayApiData;

/**
 * 支付接口的通用应答：success 为 "1" 时 data 有效
 */
public class PayResponse {

	private String success;
	private String tn;
	private String message;
	private ResponsePayApiData data;

	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	public String getTn() {
		return tn;
	}
	public void setTn(String tn) {
		this.tn = tn;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ResponsePayApiData getData() {
		return data;
	}
	public void setData(ResponsePayApiData data) {
		this.data = data;
	}
}
