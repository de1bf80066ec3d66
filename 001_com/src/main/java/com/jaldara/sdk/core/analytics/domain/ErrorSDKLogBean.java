/*
 * Error log entry that adds a message and a detail. Both are tagged with LogEvent indexes 0 and 1,
 * and each stays null until its setter is called.
 */
package com.jaldara.sdk.core.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

public class ErrorSDKLogBean extends BaseSDKLogBean {

	@LogEvent(0)
	private String errorMessage;
	@LogEvent(1)
	private String errorDetail;
	
	public ErrorSDKLogBean(String action) {
		super(action);
	}
	
	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
