/*
 * Serializable holder for result, uid and background strings plus a double bonus, so an instance
 * can go through Java serialization; bonus reads 0.0 until set.
 */
package com.jaldara.sdk.manager.pay.domain;

import java.io.Serializable;

public class BonusData implements Serializable {
	private String result;
	private String uid;
	private double bonus;
	private String background;

	public String getBackground() {
		return background;
	}

	public double getBonus() {
		return bonus;
	}

	public String getResult() {
		return result;
	}

	public String getUid() {
		return uid;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setBonus(double bonus) {
		this.bonus = bonus;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
