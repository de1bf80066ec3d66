package com.jaldara.sdk.business.pay.domain;

import java.io.Serializable;

/**
 * 福利区间：消费 l 到 r 之间返 amount
 */
public class AdapterItemBonusRate implements Serializable {

	private double l;
	private double r;
	private double amount;

	public double getL() {
		return l;
	}
	public void setL(double l) {
		this.l = l;
	}
	public double getR() {
		return r;
	}
	public void setR(double r) {
		this.r = r;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
}
