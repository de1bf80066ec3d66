/*
 * Base class for Weibo API request listeners. A completed response goes to parseResponse. A
 * WeiboException, or any Throwable raised while parsing, becomes onFailure("login", "", "") on the
 * caller's listener.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.WeiboException;

import org.json.JSONException;

/**
 * 接口请求信息回掉
 */
abstract class WeiboResponseHandler implements com.weibo.sdk.android.net.RequestListener {
	protected HttpCallback listener;

	public WeiboResponseHandler(HttpCallback listener) {
		this.listener = listener;
	}

	public abstract void parseResponse(String response) throws JSONException;

	@Override
	public void onError(WeiboException e) {
		if (listener != null) {
			e.printStackTrace();
			listener.onFailure("login", "", "");
		}
	}

	@Override
	public void onComplete(String response) {
		// Catches Throwable, so an exception thrown by the listener's own onSuccess inside
		// parseResponse also ends in an onFailure call.
		try {
			parseResponse(response);
		} catch (Throwable e) {
			e.printStackTrace();
			listener.onFailure("login", "", "");
		}
	}
}
