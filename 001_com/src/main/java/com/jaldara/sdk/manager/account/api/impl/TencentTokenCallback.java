/*
 * Handles the reply to the tauth library's open-id request and chains into a user-info request. It
 * passes the same access token, the returned open id and the caller's HttpCallback on to a
 * TencentUserInfoCallback, so the login result reaches the listener only after that second
 * request.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.content.Context;
import android.util.Log;

import com.jaldara.sdk.core.http.HttpCallback;

class TencentTokenCallback implements com.tencent.tauth.http.Callback {

	final TencentAccountImpl account;
	private HttpCallback listener;
	private String accessToken;

	public TencentTokenCallback(TencentAccountImpl accountImpl, String accessToken, HttpCallback listener,
								Context context) {
		account = accountImpl;
		this.listener = listener;
		this.accessToken = accessToken;
	}

	@Override
	public void onFail(int code, String msg) {
		Log.e("tentcentAccount", msg);
		// Failures are reported under the "login" tag with the numeric code turned into a string,
		// the same shape TencentUserInfoCallback uses.
		listener.onFailure("login", String.valueOf(code), msg);
	}

	@Override
	public void onSuccess(Object rsp) {
		try {
			com.tencent.tauth.bean.OpenId openIdResponse = (com.tencent.tauth.bean.OpenId) rsp;
			final String openId = openIdResponse.getOpenId();
			// 用 openid 请求用户信息
			com.tencent.tauth.TencentOpenAPI.userInfo(accessToken, "YOUR_QQ_APP_ID", openId,
					new TencentUserInfoCallback(account, openId, listener));
		} catch (Exception e) {
			// A reply that cannot be read is only printed; the caller's listener gets no failure
			// callback.
			e.printStackTrace();
		}

	}

}
