/*
 * Common parent of the start/exit, bind, click and login log records. It passes the app id to
 * BaseLogBean and holds the SDK version and event id, tagged LogEvent 1 and 2, which each of those
 * records inherits.
 */
package com.jaldara.sdk.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;
import com.jaldara.libs.function.analytics.domain.BaseLogBean;

/**
 * sdk日志bean集合
 * 
 *
 */
public class OnLineSDKLogBean extends BaseLogBean{

	private static final long serialVersionUID = 1L;

	public OnLineSDKLogBean(String appid) {
		super(appid);
	}
	
	/**
	 * 版本号
	 */
	@LogEvent(1)
	private String sdkversion;
	
	
	/**
	 * 事件id
	 */
	@LogEvent(2)
	private String eventid;


	public String getSdkversion() {
		return sdkversion;
	}


	public void setSdkversion(String sdkversion) {
		this.sdkversion = sdkversion;
	}


	public String getEventid() {
		return eventid;
	}


	public void setEventid(String eventid) {
		this.eventid = eventid;
	}
	
}
