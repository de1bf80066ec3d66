/*
 * Serializable holder of three strings (bonus, result and uid) with plain accessors; no field is
 * parsed or checked, so every field is null until set.
 */
package com.jaldara.sdk.manager.pay.domain;

import java.io.Serializable;

public class GiftData implements Serializable{
	private String bonus;
	private String result;
	private String uid;
	
	public String getBonus() {
		return bonus;
	}
	public String getResult() {
		return result;
	}
	public String getUid() {
		return uid;
	}
	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
