/*
 * Handles the token refresh response. On success it checks which package is in front, and after
 * two successes in a row with another package on top it stops the refresher. The other callbacks
 * only pass through to InitRequest.
 */
package com.jaldara.sdk.core.util;

import android.text.TextUtils;

import com.jaldara.sdk.core.http.InitRequest;

import org.apache.http.Header;
import org.json.JSONObject;

final class TokenResponseHandler extends InitRequest {

	@Override
	public void onCancel() {
		super.onCancel();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);

	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		String topPackageName = ProcessUtils.getTopPackageName(TokenRefresher.app);
		String packageName = TokenRefresher.app.getPackageName();
		// An empty top package name counts as the app being in front and resets the count. For
		// example, from a count of 1, another response while a different package is on top makes
		// it 2 and stops the timer.
		if (!TextUtils.isEmpty(topPackageName) && !topPackageName.equals(packageName)) {
			TokenRefresher.failureCount.addAndGet(1);
		} else {
			TokenRefresher.failureCount.set(0);
		}
		if (TokenRefresher.failureCount.get() >= 2) {
			TokenRefresher.stop();
		}
	}

}
