/*
 * Log record written after a successful login. It adds only the game session id, tagged LogEvent
 * 0, to the inherited version and event id.
 */
package com.jaldara.sdk.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

/**
 * 登录成功后的统计数据
 * 
 *
 */
public class LoginSDKLogBean extends OnLineSDKLogBean {
	
	private static final long serialVersionUID = 1L;

	public LoginSDKLogBean(String appid) {
		super(appid);
	}

	/**
	 * 最后一个field需要获得session的id
	 */
	@LogEvent(0)
	private String session;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}
	
	
	
}
