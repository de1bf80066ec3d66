package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

/**
 * 授权信息回调
 */
abstract class WeiboAuthCallback implements com.weibo.sdk.android.e {
	protected HttpCallback listener;

	public WeiboAuthCallback(HttpCallback listener) {
		this.listener = listener;
	}

	@Override
	public void a() {
		if (listener != null) {
			listener.onCancel("login");
		}
	}

	public abstract void onAuthSuccess(Bundle values);

	@Override
	public void a(WeiboDialogError e) {
		if (listener != null) {
			e.printStackTrace();
			listener.onFailure("login", "", "");
		}
	}

	@Override
	public void a(WeiboException e) {
		if (listener != null) {
			e.printStackTrace();
			listener.onFailure("login", "", "");
		}
	}

	@Override
	public void b(Bundle values) {
		onAuthSuccess(values);
	}

}
