/*
 * Holds one bonus record as plain string fields, with two boolean flags for used and expired
 * state. Values are stored exactly as given and never parsed or checked here. A caller such as
 * UcenterBoundsFragment can sort records into its used and expired lists by these flags.
 */
package com.jaldara.sdk.business.ucenter.domain;

public class BoundsBean {

	private String id;
	private String message;
	private String order_no;
	private String amount;
	/**
	 * Kept as a string like the other amounts, so any arithmetic needs the caller to parse it.
	 */
	private String amount_blance;
	private String uid;
	private String stime;
	private String etime;
	private String appkey ;
	private String setime;
	private String firstpay;
	private String desc;
	//使用条件
	private String conditoin;
	/**
	 * Both flags default to false until a setter changes them.
	 */
	private boolean isUsed;
	private boolean outedDate;
	
	/**
	 * @return the setime
	 */
	public String getSetime() {
		return setime;
	}

	/**
	 * @param setime
	 *            the setime to set
	 */
	public void setSetime(String setime) {
		this.setime = setime;
	}

	/**
	 * @return the appkey
	 */
	public String getAppkey() {
		return appkey;
	}

	/**
	 * @param appkey
	 *            the appkey to set
	 */
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	/**
	 * Returns the expired flag, which holds whatever setOutedDate last stored.
	 */
	public boolean isOutedDate() {
		return outedDate;
	}

	public void setOutedDate(boolean outedDate) {
		this.outedDate = outedDate;
	}

	/**
	 * The getter is named after the boolean field, while its setter drops the "is" prefix and is
	 * named setUsed.
	 */
	public boolean isUsed() {
		return isUsed;
	}

	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount_blance() {
		return amount_blance;
	}

	public void setAmount_blance(String amount_blance) {
		this.amount_blance = amount_blance;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public String getFirstpay() {
		return firstpay;
	}

	public void setFirstpay(String firstpay) {
		this.firstpay = firstpay;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getConditoin() {
		return conditoin;
	}

	public void setConditoin(String conditoin) {
		this.conditoin = conditoin;
	}

}
