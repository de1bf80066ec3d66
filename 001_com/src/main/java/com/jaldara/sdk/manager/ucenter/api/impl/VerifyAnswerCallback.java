/*
 * Handles the reply to SecurityApiImpl.verifyAnswer. The server's "msg" text is passed to the
 * caller in a Bundle, and every other event is forwarded tagged "verifyanwer", the same spelling
 * as the actfunction that verifyAnswer sends.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyAnswerCallback extends InitRequest {

	private final HttpCallback callback;

	final SecurityApiImpl owner;

	VerifyAnswerCallback(SecurityApiImpl owner, HttpCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("verifyanwer", code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// If "msg" is absent, the JSONException path still reports success, but with a null
			// Bundle rather than a Bundle holding an empty message.
			String msg = response.getString("msg");
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			callback.onSuccess("verifyanwer", bundle);

		} catch (JSONException e) {
			callback.onSuccess("verifyanwer", null);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("verifyanwer");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("verifyanwer");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("verifyanwer");
	}

}
