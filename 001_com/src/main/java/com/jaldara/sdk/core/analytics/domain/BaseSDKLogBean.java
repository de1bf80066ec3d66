/*
 * Adds nothing of its own; it only passes the action name up to OnLineSDKLogBean.
 */
package com.jaldara.sdk.core.analytics.domain;

public class BaseSDKLogBean extends OnLineSDKLogBean {

	public BaseSDKLogBean(String action) {
		super(action);
	}
}
