package com.jaldara.sdk.analytics.constants;

/**
 * 统计常量
 * 
 *
 */
public interface AnalyticsConstants {

	/**
	 * 游戏开始效率
	 */
	public static final String GAMESTART="200001";
	
	/**
	 * 游戏结束效率
	 */
	public static final String GAMEFINISH="200002";
	
	/**
	 * sdk开始效率
	 */
	public static final String SDKSTART="200003";
	
	/**
	 * sdk结束效率
	 */
	public static final String SDKFINISH="200004";
	
	/**
	 * 匿名绑定
	 */
	public static final String ANONYMITYBIND="201002";
	
	/**
	 * 自动登录
	 */
	public static final String AUTOLOGIN="201003";
	
	/**
	 * 绑定手机
	 */
	public static final String BINDPHONE="202001";
	
	/**
	 * 绑定邮箱
	 */
	public static final String BINDEMAIL="202002";
	/**
	 * 普通注册效率
	 */
	public static final String COMMONREG="201001";
	
	/**
	 * 普通登录
	 */
	public static final String COMMONLOGIN="201007";
	
	/**
	 * 游客登录接口
	 */
	public static final String VISITORLOGIN="201006";
	
	
	/**
	 * qq注册接口
	 */
	public static final String QQREG="201010";
	
	/**
	 * 手机注册接口
	 */
	public static final String PHONEREG="201009";
	
	/**
	 * 手机登录接口
	 */
	public static final String PHONELOGIN="201008";
	
	/**
	 * QQ登录接口
	 */
	public static final String QQLOGIN="201004";
	
	/**
	 * 微博登录接口
	 */
	public static final String WEIBOLOGIN="201005";
	
	/**
	 * 微博注册接口
	 */
	public static final String WEIBOREG="201011";
	
	
	/**
	 * 注册绑定手机
	 */
	public static final String BINDPHONE_CLICK_EVENT = "204007";
	
	/**
	 * 绑定邮箱
	 */
	public static final String BINDEMAIL_CLICK_EVENT = "204008";
	
	
	/**
	 * 切换用户
	 */
	public static final String CLICK_CHANGE_USER = "204001";
	
	
	/**
	 * 找回密码层中输入手机号码
	 */
	public static final String CLICK_FWD_PHONE = "204002";
	
	
	/**
	 * 找回密码层中输入邮箱
	 */
	public static final String CLICK_FWD_EMAIL = "204003";
	
	
	/**
	 * 联系客服
	 */
	public static final String CLICK_FWD_CUSTOMER = "204004";
	
	/**
	 * 修改密码
	 */
	public static final String MODIFY_CLICK_EVENT = "204005";
	
	
	/**
	 * 支付记录点击事件
	 */
	public static final String PAYRECORD_CLICK_EVENT = "204006";
	
	
	
	
	/**
	 * 游戏session的id
	 */
	public static final String SESSION = "session";
	
	
}
