/*
 * Holds one bound card as plain string fields, read and written through getters and setters that
 * check nothing, and renders most of them as one semicolon-separated line in toString.
 */
package com.jaldara.sdk.business.pay.domain;

public class AdapterItemBindCard {

	
	/**
	 * 卡token
	 */
	private String token;
	
	/**
	 * 手机号
	 */
	private String phone;
	
	/**
	 * 卡名称
	 */
	private String card_name;
	
	/**
	 * 卡号开头
	 */
	private String card_top;
	
	/**
	 * 卡号末尾
	 */
	private String card_last;
	
	private String failuretime;

	public String getCard_last() {
		return card_last;
	}

	public String getCard_name() {
		return card_name;
	}

	public String getCard_top() {
		return card_top;
	}

	public String getFailuretime() {
		return failuretime;
	}

	public String getPhone() {
		return phone;
	}

	public String getToken() {
		return token;
	}

	public void setCard_last(String card_last) {
		this.card_last = card_last;
	}

	public void setCard_name(String card_name) {
		this.card_name = card_name;
	}

	public void setCard_top(String card_top) {
		this.card_top = card_top;
	}

	public void setFailuretime(String failuretime) {
		this.failuretime = failuretime;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		// Joins the fields as key=value pairs separated by semicolons; failuretime is left out,
		// and a null field prints as the text null.
		return "token=" + token + ";phone=" + phone + ";card_name=" + card_name
				+ ";card_top=" + card_top + ";card_last=" + card_last;
	}
	
	
	

}
