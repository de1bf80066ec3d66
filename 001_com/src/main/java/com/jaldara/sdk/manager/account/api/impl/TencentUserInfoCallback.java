/*
 * Last step of the login chain: it turns the tauth UserInfo reply into a Bundle and reports it to
 * the listener under the "login" tag, or forwards the library's failure code and message.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;
import android.util.Log;

import com.jaldara.sdk.core.http.HttpCallback;

class TencentUserInfoCallback implements com.tencent.tauth.http.Callback {
	final TencentAccountImpl account;
	private HttpCallback listener;
	private String openId;

	public TencentUserInfoCallback(TencentAccountImpl accountImpl, String openid, HttpCallback listener) {
		account = accountImpl;
		this.listener = listener;
		this.openId = openid;
	}

	@Override
	public void onFail(int code, String msg) {
		Log.e("tentcentAccount", msg);
		listener.onFailure("login", String.valueOf(code), msg);
	}

	@Override
	public void onSuccess(Object response) {
		try {
			com.tencent.tauth.bean.UserInfo u = (com.tencent.tauth.bean.UserInfo) response;
			String userName = u.getNickName();
			String userIconUrl = u.getIcon_100();
			Bundle bundle = new Bundle();
			bundle.putString("username", userName);
			bundle.putString("iconpath", userIconUrl);
			// The open id comes from the earlier token step, carried in through the constructor,
			// not from this reply.
			bundle.putString("openid", openId);
			listener.onSuccess("login", bundle);
		} catch (Throwable e) {
			// If the cast or a getter throws, the error is only printed and the listener gets
			// neither success nor failure.
			e.printStackTrace();
		}
	}
}
