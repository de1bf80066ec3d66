/*
 * Reports the result of an activation-code confirmation to the caller under the tag
 * "UCENTER_CONFIRMCODE". Each lifecycle event is forwarded after the InitRequest base has handled
 * it.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认激活码回调
 */
class ConfirmCodeHandler extends InitRequest {

	final UCenterClient host;
	final HttpCallback callback;

	ConfirmCodeHandler(UCenterClient host, HttpCallback callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("UCENTER_CONFIRMCODE");
	}

	@Override
	public void onFailure(String errorCode, String throwable) {
		super.onFailure(errorCode, throwable);
		callback.onFailure("UCENTER_CONFIRMCODE", errorCode, throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("UCENTER_CONFIRMCODE");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("UCENTER_CONFIRMCODE");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		Bundle bundle = new Bundle();
		// The status string becomes an int flag: "1" gives channel_check 1 and any other value
		// gives 0. If the reply has no status field, the JSONException is swallowed and the
		// callback still gets success with an empty bundle.
		try {
			String status = response.getString("status");
			bundle.putInt("channel_check", "1".equals(status) ? 1 : 0);
		} catch (JSONException e) {
		}

		callback.onSuccess("UCENTER_CONFIRMCODE", bundle);
	}
}
