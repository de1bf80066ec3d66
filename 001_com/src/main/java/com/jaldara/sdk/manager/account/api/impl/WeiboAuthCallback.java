/*
 * Base class for Weibo authorization listeners. Cancel and errors are reported to the caller's
 * HttpCallback under type "login", with errors carrying an empty reason and message. A completed
 * authorization is handed to the subclass through onAuthSuccess.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

/**
 * 授权信息回调
 */
abstract class WeiboAuthCallback implements com.weibo.sdk.android.WeiboAuthListener {
	protected HttpCallback listener;

	public WeiboAuthCallback(HttpCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onCancel() {
		// With a null listener, cancel and errors are silent and nothing is printed. onComplete
		// has no such check.
		if (listener != null) {
			listener.onCancel("login");
		}
	}

	public abstract void onAuthSuccess(Bundle values);

	@Override
	public void onError(WeiboDialogError e) {
		if (listener != null) {
			e.printStackTrace();
			listener.onFailure("login", "", "");
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		if (listener != null) {
			e.printStackTrace();
			listener.onFailure("login", "", "");
		}
	}

	@Override
	public void onComplete(Bundle values) {
		onAuthSuccess(values);
	}

}
