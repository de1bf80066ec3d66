/*
 * Log record filled in when a phone number is bound. It records how the number and the SMS check
 * code were obtained, plus the bound number, on top of the inherited version and event id. The two
 * flags are plain ints with no range check, so only callers keep to the 0 and 1 meanings given in
 * the field comments.
 */
package com.jaldara.sdk.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

/**
 * sdk绑定手机时记录的field
 * 
 *
 */
public class BindSDKLogBean extends OnLineSDKLogBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Passes the app id up to BaseLogBean through OnLineSDKLogBean.
	 */
	public BindSDKLogBean(String appid) {
		super(appid);
	}
	
	/**
	 * 0表示autocomplete获取手机号，1表示通过readmessage读取短信获取手机号
	 */
	@LogEvent(0)
	private int  autogetphonenum;
	
	/**
	 * 0表示超过5秒获取不到短信校验码，1表示5秒内获取到短信校验码，报告class，exception，和exception message
	 */
	@LogEvent(1)
	private int autoreadmessage;
	
	
	
	/**
	 * 用户绑定的手机号码
	 */
	@LogEvent(2)
	private String phonenum;


	public int getAutogetphonenum() {
		return autogetphonenum;
	}


	public void setAutogetphonenum(int autogetphonenum) {
		this.autogetphonenum = autogetphonenum;
	}


	public int getAutoreadmessage() {
		return autoreadmessage;
	}


	public void setAutoreadmessage(int autoreadmessage) {
		this.autoreadmessage = autoreadmessage;
	}


	public String getPhonenum() {
		return phonenum;
	}


	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	
}
