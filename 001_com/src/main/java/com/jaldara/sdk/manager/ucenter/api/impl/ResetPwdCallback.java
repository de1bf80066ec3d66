/*
 * Relays the events of the answer-based password reset, SecurityApiImpl.resetPwdByAnswer, to the
 * caller's HttpCallback, each tagged "pwd".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class ResetPwdCallback extends InitRequest {

	private final HttpCallback callback;

	final SecurityApiImpl owner;

	ResetPwdCallback(SecurityApiImpl owner, HttpCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("pwd", code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		// The response body is ignored and success carries a null Bundle, so listeners learn only
		// that the reset succeeded.
		callback.onSuccess("pwd", null);
	}
	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("pwd");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("pwd");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("pwd");
	}

}
