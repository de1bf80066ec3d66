/*
 * Serializable result holding a list of BoundsBean entries, an errorcode, a list of message
 * strings and a success string. The fields are public as well as having accessors, so code may
 * read or replace them directly without going through the setters.
 */
package com.jaldara.sdk.manager.pay.domain;

import com.jaldara.sdk.business.ucenter.domain.BoundsBean;

import java.io.Serializable;
import java.util.List;

public class PayBoundsData implements Serializable{
	public List<BoundsBean> data;
	public String errorcode;
	public List<String> message;
	public String success;
	public List<BoundsBean> getData() {
		return data;
	}
	public String getErrorcode() {
		return errorcode;
	}
	public List<String> getMessage() {
		return message;
	}
	public String getSuccess() {
		return success;
	}
	/**
	 * The list is stored by reference, so later changes to the caller's list show through getData.
	 */
	public void setData(List<BoundsBean> data) {
		this.data = data;
	}
	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}
	public void setMessage(List<String> message) {
		this.message = message;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
	
}
