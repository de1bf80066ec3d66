/*
 * Serializable response holder for a feedback list, with a status code, a message, feedback items
 * and a reply count, each read and set through plain accessors.
 */
package com.jaldara.sdk.business.feedback.domain;

import java.io.Serializable;
import java.util.List;

public class ResponseMyFeedBack implements Serializable {
	private int code;
	private String msg;
	/**
	 * Stays null until setData runs; getData returns this same field as stored.
	 */
	private List<AdapterItemFeedBack> data;
	private int replytotal;
	
	
	
	public int getReplytotal() {
		return replytotal;
	}
	public void setReplytotal(int replytotal) {
		this.replytotal = replytotal;
	}
	public int getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	
	public List<AdapterItemFeedBack> getData() {
		return data;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public void setData(List<AdapterItemFeedBack> data) {
		this.data = data;
	}
	
	
}
