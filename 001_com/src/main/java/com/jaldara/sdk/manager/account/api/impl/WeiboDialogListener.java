/*
 * Base listener for the Weibo authorization dialog: cancels and errors reach the callback under
 * the action login, errors with empty code and message, and completion goes to handleLoginBundle
 * in subclasses. Cancels and errors are dropped when callback is null.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

abstract class WeiboDialogListener implements WeiboAuthListener {
	final WeiboAccountImpl owner;
	protected HttpCallback callback;

	public WeiboDialogListener(final WeiboAccountImpl owner, HttpCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		if (callback != null) {
			callback.onCancel("login");
		} 
	}

	@Override
	public void onComplete(Bundle bundle) {
		handleLoginBundle(bundle);
	}

	@Override
	public void onError(WeiboDialogError e) {
		if (callback != null) {
			e.printStackTrace();
			callback.onFailure("login", "", "");
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		if (callback != null) {
			e.printStackTrace();
			callback.onFailure("login", "", "");
		} 
	}

	public abstract void handleLoginBundle(Bundle bundle);


}
