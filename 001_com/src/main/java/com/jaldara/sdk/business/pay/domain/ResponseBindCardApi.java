/*
 * Holds a bound-card list response: the card list, plus an error code and a success flag that are
 * both kept as raw strings.
 */
package com.jaldara.sdk.business.pay.domain;

import java.io.Serializable;
import java.util.List;

public class ResponseBindCardApi implements Serializable{
	
	/**
	 * Null until set; the getter returns the stored list itself.
	 */
	private List<AdapterItemBindCard> data;
	private String errorcode;
	private String success;
	public List<AdapterItemBindCard> getData() {
		return data;
	}
	public String getErrorcode() {
		return errorcode;
	}
	public String getSuccess() {
		return success;
	}
	public void setData(List<AdapterItemBindCard> data) {
		this.data = data;
	}
	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
	
}
