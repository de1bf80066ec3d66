/*
 * Runnable that ThirdPartyLoginHandler posts so that postLogin runs on the UI thread with the
 * provider data already in the params map.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.HttpCallback;

import java.util.Map;

/**
 * 第三方登陆的回调
 */
class ThirdPartyLoginTask implements Runnable {
	private final AccountServiceImpl service;
	private final String type;
	private final Map params;
	private final HttpCallback listener;

	ThirdPartyLoginTask(AccountServiceImpl service, String type, Map params, HttpCallback listener) {
		this.service = service;
		this.type = type;
		this.params = params;
		this.listener = listener;
	}

	/**
	 * 重新登录
	 */
	@Override
	public void run() {
		// For password-style modes, type is AccountTypes.loginType as passed from loginWithMode,
		// so results reach the listener under that type.
		service.postLogin(type, params, listener);
	}

}
