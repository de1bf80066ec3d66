/*
 * Holds one AdapterItemPayType per named pay entry, ten in all, each read and written through a
 * plain getter and setter with no checks, so an entry stays null until its setter is called. The
 * accessor names keep the underscores of the fields. Under JavaBeans naming, the property names
 * therefore match the field names exactly, for example cib_wx for getCib_wx.
 */
package com.jaldara.sdk.business.pay.domain;

public class ResponsePayApiDataMenu {
	
	/**
	 * Each field is set on its own; nothing here links one entry to another or checks that an
	 * entry fits the field it is stored in.
	 */
	private AdapterItemPayType alipay;
	
	private AdapterItemPayType cib_wx;
	
	private AdapterItemPayType heepay_wx;
	
	private AdapterItemPayType tenpay;
	
	private AdapterItemPayType uppay;
	
	private AdapterItemPayType wx;
	
	private AdapterItemPayType yeepay_card_game;
	
	private AdapterItemPayType yeepay_card_mobile;
	
	private AdapterItemPayType yeepay_credit;
	
	private AdapterItemPayType yeepay_debit;

	/**
	 * The getters return the stored reference itself, so a caller that changes the returned object
	 * changes the object held here.
	 */
	public AdapterItemPayType getAlipay() {
	
		return alipay;
	}

	public AdapterItemPayType getCib_wx() {
	
		return cib_wx;
	}

	public AdapterItemPayType getHeepay_wx() {
	
		return heepay_wx;
	}

	public AdapterItemPayType getTenpay() {
	
		return tenpay;
	}

	public AdapterItemPayType getUppay() {
	
		return uppay;
	}

	public AdapterItemPayType getWx() {
	
		return wx;
	}

	public AdapterItemPayType getYeepay_card_game() {
	
		return yeepay_card_game;
	}

	public AdapterItemPayType getYeepay_card_mobile() {
	
		return yeepay_card_mobile;
	}

	public AdapterItemPayType getYeepay_credit() {
	
		return yeepay_credit;
	}

	public AdapterItemPayType getYeepay_debit() {
	
		return yeepay_debit;
	}

	public void setAlipay(AdapterItemPayType alipay) {
	
		this.alipay = alipay;
	}

	public void setCib_wx(AdapterItemPayType cib_wx) {
	
		this.cib_wx = cib_wx;
	}

	public void setHeepay_wx(AdapterItemPayType heepay_wx) {
	
		this.heepay_wx = heepay_wx;
	}

	public void setTenpay(AdapterItemPayType tenpay) {
	
		this.tenpay = tenpay;
	}

	public void setUppay(AdapterItemPayType uppay) {
	
		this.uppay = uppay;
	}

	public void setWx(AdapterItemPayType wx) {
	
		this.wx = wx;
	}

	public void setYeepay_card_game(AdapterItemPayType yeepay_card_game) {
	
		this.yeepay_card_game = yeepay_card_game;
	}

	public void setYeepay_card_mobile(AdapterItemPayType yeepay_card_mobile) {
	
		this.yeepay_card_mobile = yeepay_card_mobile;
	}

	public void setYeepay_credit(AdapterItemPayType yeepay_credit) {
	
		this.yeepay_credit = yeepay_credit;
	}

	public void setYeepay_debit(AdapterItemPayType yeepay_debit) {
	
		this.yeepay_debit = yeepay_debit;
	}
	
	
}
