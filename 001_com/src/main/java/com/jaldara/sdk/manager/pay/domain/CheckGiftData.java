/*
 * Holds the parsed reply to a gift-coupon check: the coupon payload as a BonusData plus errorcode
 * and success, both kept as raw strings with no parsing or checks.
 */
package com.jaldara.sdk.manager.pay.domain;

import java.io.Serializable;

/**
 * 检查礼券bean
 */
public class CheckGiftData implements Serializable {
	
	private BonusData data ;


	private String errorcode ;
	private String success ;
	
	
	
	public BonusData getData() {
		return data;
	}
	public String getErrorcode() {
		return errorcode;
	}
	public String getSuccess() {
		return success;
	}
	public void setData(BonusData data) {
		this.data = data;
	}
	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
	public void setSuccess(String success) {
		this.success = success;
	}

}
