package com.jaldara.sdk.core.util;

import android.text.TextUtils;

import com.jaldara.sdk.common.util.ApkUtils;
import com.jaldara.sdk.core.http.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class RefreshCallback extends ApiResponseHandler {
	@Override
	public void onFailure2(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
		super.onFailure2(i, headers, throwable, jsonObject);
	}

	@Override
	public void onSuccess2(int i, Header[] headers, JSONObject jsonObject) {
		super.onSuccess2(i, headers, jsonObject);
		String apkPackageName = ApkUtils.getApkPackageName(SessionRefresher.app);
		String packageName = SessionRefresher.app.getPackageName();
		if (!TextUtils.isEmpty(apkPackageName) && !apkPackageName.equals(packageName)) {
			SessionRefresher.failCount.addAndGet(1);
		} else {
			SessionRefresher.failCount.set(0);
		}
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
