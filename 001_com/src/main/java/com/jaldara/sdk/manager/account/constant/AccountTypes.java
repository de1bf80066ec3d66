package com.jaldara.sdk.manager.account.constant;

/**
 * 账户相关操作类型，如登录、注册、自动登录等
 * 
 */
public class AccountTypes {
	/**
	 * 登录
	 */
	public static String loginType = "ACCOUNT_TYPE_LOGIN";
	/**
	 * 第三方账号登录
	 */
	public static String thirdLoginType = "ACCOUNT_TYPE_THIRDLOGIN";
	/**
	 * 自动登录
	 */
	public static String autoLoginType = "ACCOUNT_TYPE_AUTOLOGIN";
	/**
	 * 注册
	 */
	public static String mzwRegisterType = "ACCOUNT_TYPE_MZWREGISTER";
	/**
	 * 手机快捷登录
	 */
	public static String mzwPhoneFastType = "ACCOUNT_TYPE_MZWPHONEFAST";
	/**
	 * 发送验证码
	 */
	public static String sendVerCodeType = "ACCOUNT_SENDVERCODE_TYPE";
	/**
	 * 检查手机号
	 */
	public static String checkPhoneType = "ACCOUNT_CHECKPHONE_TYPE";
	/**
	 * 修改昵称
	 */
	public static String renameType = "ACCOUNT_RENAME_TYPE";
	/**
	 * 绑定手机号
	 */
	public static String rebindPhoneType = "ACCOUNT_REBINDPHONE_TYPE";
	/**
	 * 重置密码
	 */
	public static String resetPwdType = "ACCOUNT_TYPE_RESETPWD";
}
