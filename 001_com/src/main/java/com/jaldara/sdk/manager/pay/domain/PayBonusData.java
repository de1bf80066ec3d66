/*
 * Holds the coupon-related response received during payment: coupon lists in data and ecard, text
 * in message and notice, the status strings errorcode and success, and a nested VipBean. Every
 * field except vip is public, so callers can read or replace them directly as well as through the
 * accessors. The setters store the list references they are given without copying them.
 */
package com.jaldara.sdk.manager.pay.domain;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;

import java.io.Serializable;
import java.util.List;

/**
 * 支付时本应用内针对礼券的响应数据
 */
public class PayBonusData implements Serializable {
	public List<AdapterItemBonus> data ;
	public List<String> message ;
    private VipBean vip;
    public List<AdapterItemBonus> ecard ;
	public String errorcode;
	public String notice;
	public String success;
	
	public List<AdapterItemBonus> getData() {
		return data;
	}
	public List<AdapterItemBonus> getEcard() {
		return ecard;
	}
	public String getErrorcode() {
		return errorcode;
	}
	public List<String> getMessage() {
		return message;
	}
	public String getNotice() {
		return notice;
	}
	public String getSuccess() {
		return success;
	}
	public VipBean getVip() {
		return vip;
	}
	public void setData(List<AdapterItemBonus> data) {
		this.data = data;
	}
	public void setEcard(List<AdapterItemBonus> ecard) {
		this.ecard = ecard;
	}
	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
	public void setMessage(List<String> message) {
		this.message = message;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	public void setVip(VipBean vip) {
		this.vip = vip;
	}
}
