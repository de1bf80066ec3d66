/*
 * Mutable record in which every field, including price and time, is a String. Setters store
 * whatever they are given and getters return it unchanged, with no parsing, trimming or
 * validation. With no constructor declared, a new instance starts with all eleven fields null.
 */
package com.jaldara.sdk.business.pay.response.domain;

/**
 * 充值记录
 * 
 */
public class PayRcordBean {
	private String orderNo;
	/**
	 * Stored apart from p8CardStatusNo, and nothing here keeps the two consistent with each other.
	 */
	private String p8CardStatus;
	private String p8CardStatusNo;
	private String payAccount;
	private String payType;
	/**
	 * Held as text, so totals or comparisons need parsing first; for example "10" and "10.00" are
	 * different strings here.
	 */
	private String price;
	private String productDesc; // 交易描述
	private String productName; // 交易名称
	/**
	 * Free text; this class enforces no fixed set of status values.
	 */
	private String status; // 交易状态
	/**
	 * A String, so sorting records by this field compares characters rather than points in time.
	 */
	private String time; // 交易时间
	private String userId;

	public String getOrderNo() {
		return orderNo;
	}

	public String getP8CardStatus() {
		return p8CardStatus;
	}

	public String getP8CardStatusNo() {
		return p8CardStatusNo;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public String getPayType() {
		return payType;
	}

	public String getPrice() {
		return price;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductName() {
		return productName;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public String getUserId() {
		return userId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setP8CardStatus(String p8CardStatus) {
		this.p8CardStatus = p8CardStatus;
	}

	public void setP8CardStatusNo(String p8CardStatusNo) {
		this.p8CardStatusNo = p8CardStatusNo;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
