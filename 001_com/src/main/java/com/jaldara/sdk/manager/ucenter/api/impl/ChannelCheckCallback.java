/*
 * Wraps a channel check response. Success reports a Bundle whose "channel_check" is 1 or 0, and
 * every lifecycle event goes to the caller's HttpCallback under the "channel" tag.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChannelCheckCallback extends InitRequest {

	private final HttpCallback callback;

	 final  UcenterRemote owner;

	ChannelCheckCallback(UcenterRemote owner, HttpCallback callback) {
		super();
		this.owner =owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("channel", code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		Bundle extra = new Bundle();
		try {
			// Only a status string equal to "1" gives 1; "0", "2" or any other text gives 0. A
			// missing status is swallowed, and the Bundle then goes out without the key.
			extra.putInt("channel_check", "1".equals(response.getString("status")) ? 1 : 0);
		} catch (JSONException e) {
		}
		callback.onSuccess("channel", extra);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("channel");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("channel");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("channel");
	}

}
