/*
 * Log record for SDK start and exit timing. It adds the elapsed time, a logged-in flag and the
 * game session id to the SDK version and event id inherited from OnLineSDKLogBean, and each field
 * carries its own LogEvent number.
 */
package com.jaldara.sdk.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

/**
 * 基础SDK启动和退出日志
 * 
 *
 */
public class BaseSDKLogBean extends OnLineSDKLogBean{

	private static final long serialVersionUID = 1L;


	/**
	 * Passes the app id up through OnLineSDKLogBean to BaseLogBean.
	 */
	public BaseSDKLogBean(String appid) {
		super(appid);
	}
	
	/**
	 * 用时
	 */
	@LogEvent(0)
	private  long usetime;
	
	/**
	 * 1表示已登录,0表示未登录
	 */
	@LogEvent(1)
	private int  havemzw;
	
	
	
	/**
	 * 游戏session的id
	 */
	@LogEvent(2)
	private String session;

	public long getUsetime() {
		return usetime;
	}

	public void setUsetime(long usetime) {
		this.usetime = usetime;
	}

	public int getHavemzw() {
		return havemzw;
	}

	public void setHavemzw(int havemzw) {
		this.havemzw = havemzw;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}
	
}
