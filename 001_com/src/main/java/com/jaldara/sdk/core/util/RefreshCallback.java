/*
 * Handles the response of the periodic token-refresh request, using counters shared with
 * SessionRefresher. After each successful response it checks which package is in the foreground.
 * If another app is on top, the miss counter goes up; otherwise the counter is reset. Two
 * consecutive misses stop the refresh timer. The other callbacks just defer to InitRequest.
 */
package com.jaldara.sdk.core.util;

import android.text.TextUtils;

import com.jaldara.sdk.core.http.InitRequest;

import org.apache.http.Header;
import org.json.JSONObject;

class RefreshCallback extends InitRequest {
	@Override
	public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
		super.onFailure(i, headers, throwable, jsonObject);
	}

	@Override
	public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
		super.onSuccess(i, headers, jsonObject);
		String apkPackageName = ProcessUtils.getTopPackageName(SessionRefresher.app);
		String packageName = SessionRefresher.app.getPackageName();
		// An empty top package name counts as this app being in the foreground and resets the
		// count.
		if (!TextUtils.isEmpty(apkPackageName) && !apkPackageName.equals(packageName)) {
			SessionRefresher.failCount.addAndGet(1);
		} else {
			SessionRefresher.failCount.set(0);
		}
		// Example: two successes in a row with another app on top bring the count to 2 and stop
		// the timer. One success in between with this app on top resets the count to 0.
		if (SessionRefresher.failCount.get() >= 2) {
			SessionRefresher.stop();
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
