package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONObject;

/**
 * This reports under "pwd", the actfunction value. Both resetPwdByAnswer and resetPwdByEmail use
 * "pwd", so the action name alone cannot tell the two flows apart.
 */
class ResetPwdCallback extends ApiResponseHandler {

	private final RequestCallback callback;

	final SecurityApiImpl owner;

	ResetPwdCallback(SecurityApiImpl owner, RequestCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onBusinessError(String code, String msg) {
		super.onBusinessError(code, msg);
		callback.onFailure("pwd", code, msg);
	}

	@Override
	public void onApiSuccess(JSONObject response) {
		super.onApiSuccess(response);
		
		// No data is taken from the response. Success is reported with a null Bundle.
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
