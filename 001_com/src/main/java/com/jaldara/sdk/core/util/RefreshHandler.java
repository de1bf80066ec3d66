/*
 * On each timer tick, on the thread whose looper it was created with, reloads the current user
 * into TokenRefresher.user. It cancels the timer when no one is logged in or the access token is
 * empty; otherwise it sends a refresh request, which reads that same field.
 */
package com.jaldara.sdk.core.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jaldara.sdk.manager.account.AccountManager;

final class RefreshHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		TokenRefresher.user = AccountManager.getCurrentUser();
		if (TokenRefresher.user == null || TextUtils.isEmpty(TokenRefresher.user.getAccesstoken())) {
			TokenRefresher.timer.cancel();
		} else {
			TokenRefresher.refreshAccessToken();
		}
	}
}
