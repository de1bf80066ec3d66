/*
 * Reads the "state" field from the reply and reports it under "PAY_GAMESTATE". Only success and
 * failure reach the callback; start and finish go only to the superclass.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

class GameStateHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;

	GameStateHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);

		// A missing "state" field is ignored, so the caller may get a Bundle without that key
		// instead of a failure.
		Bundle data = new Bundle();
		try {
			String state = response.getString("state");
			data.putString("state", state);
		} catch (JSONException e) {
		}
		callback.onSuccess("PAY_GAMESTATE", data);
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		callback.onFailure("PAY_GAMESTATE", error, result);
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
