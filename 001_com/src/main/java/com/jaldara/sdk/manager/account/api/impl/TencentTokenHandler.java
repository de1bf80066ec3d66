package com.jaldara.sdk.manager.account.api.impl;

import android.content.Context;
import android.util.Log;

import com.jaldara.sdk.core.http.HttpCallback;
import com.tencent.tauth.q;

/**
 * 腾讯openid请求回调
 */
class TencentTokenHandler implements com.tencent.tauth.http.d {
	private HttpCallback listener;
	private String accessToken;

	public TencentTokenHandler(String accessToken, HttpCallback listener, final Context context) {
		this.listener = listener;
		this.accessToken = accessToken;
	}

	@Override
	public void a(int code, String msg) {
		Log.e("tentcentAccount", msg);
	}

	@Override
	public void a(Object obj) {
		try {
			String openId = ((com.tencent.tauth.a.a) obj).a();
			q.a(accessToken, "YOUR_TENCENT_APP_ID", openId, new TencentUserInfoHandler(openId, listener));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
