/*
 * Takes the openid result of a Tencent login and asks for that user's profile. It passes the
 * access token, openid and the same listener to a TencentUserInfoHandler, so the listener hears
 * the final result or any failure.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.content.Context;
import android.util.Log;

import com.jaldara.sdk.core.http.HttpCallback;
import com.tencent.tauth.TencentOpenAPI;

/**
 * 腾讯openid请求回调
 */
class TencentTokenHandler implements com.tencent.tauth.http.Callback {
	private HttpCallback listener;
	private String accessToken;

	public TencentTokenHandler(String accessToken, HttpCallback listener, final Context context) {
		this.listener = listener;
		this.accessToken = accessToken;
	}

	@Override
	public void onFail(int code, String msg) {
		Log.e("tentcentAccount", msg);
		// Failures are reported under the "login" tag with the numeric code turned into text, the
		// same way the user-info step reports them.
		listener.onFailure("login", String.valueOf(code), msg);
	}

	@Override
	public void onSuccess(Object obj) {
		try {
			String openId = ((com.tencent.tauth.bean.OpenId) obj).getOpenId();
			TencentOpenAPI.userInfo(accessToken, "YOUR_TENCENT_APP_ID", openId, new TencentUserInfoHandler(openId, listener));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
