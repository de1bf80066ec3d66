/*
 * Receives the result of the saved-data login started by autoLogin. Only success has an effect: it
 * replays the last HTTP request through HttpHelper. Failure, start, cancel and finish are ignored.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;

/**
 * 会话刷新登陆后回调
 */
class SessionRefreshListener implements HttpCallback {

	@Override
	public void onFailure(String loginType, String reason, String message) {
	}

	@Override
	public void onSuccess(String loginType, Bundle result) {
		HttpHelper.retryLastRequest();
	}

	@Override
	public void onStart(String loginType) {
	}

	@Override
	public void onCancel(String loginType) {
	}

	@Override
	public void onFinish(String loginType) {
	}
}
