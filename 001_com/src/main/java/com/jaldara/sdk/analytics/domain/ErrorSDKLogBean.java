/*
 * Error log record that adds an error type and a message to its OnLineSDKLogBean parent. Both
 * fields start null, are filled only through the setters and have no getters.
 */
package com.jaldara.sdk.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

/**
 * sdk错误日志：异常类型和错误信息
 */
public class ErrorSDKLogBean extends OnLineSDKLogBean {

	private static final long serialVersionUID = 1L;

	@LogEvent(0)
	private String errorType;
	@LogEvent(1)
	private String errorMsg;

	public ErrorSDKLogBean(String appid) {
		super(appid);
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
