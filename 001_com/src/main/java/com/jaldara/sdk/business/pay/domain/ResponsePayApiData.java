/*
 * Holds the data block of a pay response as plain fields with getters and setters and no logic. It
 * groups bonus, menu and message sub-objects with two lists of AdapterItemBonus items from the
 * user-center domain.
 */
package com.jaldara.sdk.business.pay.domain;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;

import java.util.List;

public class ResponsePayApiData  {
	/**
	 * Amount and money are strings, so callers must parse them before doing any arithmetic.
	 */
	private String amount;
	/**
	 * Nested bonus details, held as a ResponsePayApiDataBonus; null until set.
	 */
	private ResponsePayApiDataBonus backbonus;
	private String bonus;
	private String channel;
	/**
	 * Both ecard and mycard hold AdapterItemBonus items, and the getters return the stored lists
	 * rather than copies.
	 */
	private List<AdapterItemBonus> ecard;
	private ResponsePayApiDataMenu menu;
	private ResponsePayApiDataMessage message;
	private String money;
	private List<AdapterItemBonus> mycard;
	/**
	 * Stored as given; nothing in this class checks or computes it.
	 */
	private String sign;
	private String uid;
	public String getAmount() {
		return amount;
	}
	public ResponsePayApiDataBonus getBackbonus() {
		return backbonus;
	}
	public String getBonus() {
		return bonus;
	}
	public String getChannel() {
		return channel;
	}
	public List<AdapterItemBonus> getEcard() {
		return ecard;
	}
	public ResponsePayApiDataMenu getMenu() {
		return menu;
	}
	public ResponsePayApiDataMessage getMessage() {
		return message;
	}
	public String getMoney() {
		return money;
	}
	public List<AdapterItemBonus> getMycard() {
		return mycard;
	}
	public String getSign() {
		return sign;
	}
	public String getUid() {
		return uid;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setBackbonus(ResponsePayApiDataBonus backbonus) {
		this.backbonus = backbonus;
	}
	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setEcard(List<AdapterItemBonus> ecard) {
		this.ecard = ecard;
	}
	public void setMenu(ResponsePayApiDataMenu menu) {
		this.menu = menu;
	}
	public void setMessage(ResponsePayApiDataMessage message) {
		this.message = message;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setMycard(List<AdapterItemBonus> mycard) {
		this.mycard = mycard;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
