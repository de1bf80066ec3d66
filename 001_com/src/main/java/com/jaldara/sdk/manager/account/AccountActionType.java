package com.jaldara.sdk.manager.account;

/**
 * 账户行为类型
 * 
 *
 */
public enum AccountActionType {
	/**
	 * 登陆
	 */
	LOGIN,
	/**
	 * 注册
	 */
	REGISTER
}
