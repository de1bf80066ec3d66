/*
 * Click-event log record with no fields of its own; it carries only the inherited app id, version
 * and event id.
 */
package com.jaldara.sdk.analytics.domain;

/**
 * 点击事件统计bean
 * 
 *
 */
public class ClickSDKLogBean extends OnLineSDKLogBean {

	private static final long serialVersionUID = 1L;

	public ClickSDKLogBean(String appid) {
		super(appid);
	}
	
	
}
