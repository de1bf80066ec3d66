/*
 * Holds bonus figures for a pay response: numeric values as doubles, a text description and a list
 * of AdapterItemBonusRate entries.
 */
package com.jaldara.sdk.business.pay.domain;

import java.util.List;

public class ResponsePayApiDataBonus {
	/**
	 * The three double fields read 0.0 until they are set, so a zero cannot be told apart from a
	 * missing value.
	 */
	private double bonus;
	private double current;
	private String desc;
	private double next;
	private List<AdapterItemBonusRate> rates;
	public double getBonus() {
		return bonus;
	}
	public double getCurrent() {
		return current;
	}
	public String getDesc() {
		return desc;
	}
	public double getNext() {
		return next;
	}
	public List<AdapterItemBonusRate> getRates() {
		return rates;
	}
	public void setBonus(double bonus) {
		this.bonus = bonus;
	}
	public void setCurrent(double current) {
		this.current = current;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setNext(double next) {
		this.next = next;
	}
	public void setRates(List<AdapterItemBonusRate> rates) {
		this.rates = rates;
	}
	
	
}
