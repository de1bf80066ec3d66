package com.jaldara.sdk.business.pay.domain;

/**
 * 充值公告：内容与起止时间（秒）
 */
public class ResponsePayApiDataMessage {

	private String text;
	private String stime;
	private String etime;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getStime() {
		return stime;
	}
	public void setStime(String stime) {
		this.stime = stime;
	}
	public String getEtime() {
		return etime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
}
