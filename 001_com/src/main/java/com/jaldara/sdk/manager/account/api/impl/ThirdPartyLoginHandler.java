/*
 * Links a provider login to the server login. It receives the provider's profile Bundle and copies
 * openId, userName and iconPath into the shared request map under openid, name and iconpath. It
 * then posts ThirdPartyLoginTask to the UI thread, which calls postLogin.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jaldara.sdk.core.http.SimpleHttpCallback;
import com.jaldara.sdk.core.http.HttpCallback;

import java.util.Map;

/**
 * 第三方登陆的回调
 */
class ThirdPartyLoginHandler extends SimpleHttpCallback {

	private final AccountServiceImpl service;
	private final Map params;
	/**
	 * Must be an Activity, because onSuccess casts it to reach runOnUiThread.
	 */
	private final Context context;
	private final String type;
	private final HttpCallback listener;

	ThirdPartyLoginHandler(AccountServiceImpl service, Map params, Context context, String type, HttpCallback listener) {
		this.service = service;
		this.params = params;
		this.context = context;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String loginType, Bundle result) {
		String openId = result.getString("openId");
		String userName = result.getString("userName");
		String iconPath = result.getString("iconPath");
		// Writes into the map created by loginWithType, so the same map later supplies openid and
		// name to LoginResultHandler's code-109 message.
		params.put("openid", openId);
		params.put("name", userName);
		params.put("iconpath", iconPath);

		((Activity) context).runOnUiThread(new ThirdPartyLoginTask(service, type, params, listener));

	}
}
