/*
 * Page codes for login and register, the action values of the three password-retrieval requests,
 * and the login-success broadcast action.
 */
package com.jaldara.sdk.login.constants;

public class Constants {
	/** 登录页面代码 */
	public final static int	LOGIN			= 0x01;
	/** 注册页面代码 */
	public final static int	REGISTER		= 0x02;
	/** 手机找回密码 */
	public static final String RETRIEVE_PHONE = "phone_pwd";
	/** 用户名找回密码 */
	public static final String RETRIEVE_USERNAME = "username_pwd";
	/** 邮件找回密码 */
	public static final String RETRIEVE_EMAIL = "email_pwd";
	/** 登录成功的广播 */
	public static final String	LOGIN_SUCCESS_ACTION	= "login_success_action";

}
