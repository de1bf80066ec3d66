/*
 * Mutable holder for three doubles (bonus, current, next) and a text description, passed in and
 * out with no rounding or range checks.
 */
package com.jaldara.sdk.business.pay.response.domain;

public class PayBonusBean {

	/**
	 * These doubles start at 0.0, so an unset value looks the same as a real zero.
	 */
	private double bonus;
	private double current;
	private String desc; //描述
	private double next;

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
	
}
