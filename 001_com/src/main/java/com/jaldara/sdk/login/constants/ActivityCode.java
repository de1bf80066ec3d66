/*
 * Request and result codes for the login and update screens and for auto-login success.
 */
package com.jaldara.sdk.login.constants;

public class ActivityCode {

	/** 登陆界面请求码 */
	public static final int	LOGIN_CODE_REQUEST	= 101;
	/** 升级对话框请求码 */
	public static final int	UPDATE_CODE_REQUEST	= 102;
	/** 自动登录成功后回调结果码 */
	public static final int AUTO_CODE_RESULT	= 201;
}
