/*
 * Fixed six-digit analytics event codes, grouped by a shared three-digit prefix; interface fields
 * are implicitly public static final, so these are compile-time constants.
 */
package com.jaldara.sdk.core.analytics.constants;

public interface AnalyticsConstants {
	/**
	 * Prefix 201 marks login and registration codes, 202 binding, 203 payment failures and 204
	 * clicks.
	 */
	String AUTOLOGIN = "201003";
	String BINDEMAIL = "202002";
	String BINDPHONE = "202001";
	String CLICK_CHANGE_USER = "204001";
	String CLICK_FWD_CUSTOMER = "204004";
	String CLICK_FWD_EMAIL = "204003";
	String CLICK_FWD_PHONE = "204002";
	String CLICK_MENU_BONUS = "204007";
	String CLICK_MENU_GIFT = "204006";
	String CLICK_MENU_MSG = "204005";
	String COMMONLOGIN = "201007";
	String COMMONREG = "201001";
	/**
	 * The 300 prefix holds device and login-time codes.
	 */
	String DEVICE_ALIVE = "300001";
	String LOGIN_TIME = "300002";
	String PAY_FAILE_HTTP = "203001";
	String PAY_FAILE_RESULT = "203002";
	String PHONELOGIN = "201008";
	String PHONEREG = "201009";
	String QQLOGIN = "201004";
	String QQREG = "201010";
	String VISITORLOGIN = "201006";
	String WEIBOLOGIN = "201005";
	String WEIBOREG = "201011";
}
