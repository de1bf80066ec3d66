package com.jaldara.sdk.service;

/**
 * 回调结果码: the codes that core/util/ResultNotifier sends to the game's login and pay callbacks.
 */
public class EnumError {
	/** 登录成功(登录后下发游戏token) / 下单成功 */
	public static final int SUCCESS = 0;
	/** 取消登录 */
	public static final int USER_CANCEL_LOGIN = 4;
	/** 充值失败 */
	public static final int PAY_FAIL = -1;
	/** 用户取消支付 (the SDK sends no code of its own for this today) */
	public static final int USER_CANCEL_PAY = 2;
	/** 未登录: 注销登出 */
	public static final int NOLOGIN = 6;
}
