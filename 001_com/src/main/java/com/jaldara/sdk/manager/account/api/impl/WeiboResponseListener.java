/*
 * Base listener for Weibo API replies: a response goes to parseUserInfo, and any throwable from
 * parsing becomes a login failure with empty code and message. Request errors are reported the
 * same way, or dropped when callback is null.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;

abstract class WeiboResponseListener implements RequestListener {
	final WeiboAccountImpl owner;
	protected HttpCallback callback;

	public WeiboResponseListener(final WeiboAccountImpl owner, HttpCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onError(WeiboException e) {
		if (callback != null) {
			e.printStackTrace();
			callback.onFailure("login", "", "");
		} 
	}

	@Override
	public void onComplete(String response) {
		try {
			parseUserInfo(response);
		} catch (Throwable e) {
			e.printStackTrace();
			callback.onFailure("login", "", "");
		}
	}

	public abstract void parseUserInfo(String response) throws JSONException;

}
