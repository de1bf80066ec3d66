/*
 * Forwards the events of a request to send a verification code under "PAY_SENDVERIFYCODE", calling
 * the superclass first for each.
 */
package com.jaldara.sdk.manager.pay.request;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class SendVerifyCodeHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;

	SendVerifyCodeHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("PAY_SENDVERIFYCODE");
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);
		// The reply body is not read and the Bundle passed is null, so a receiver of this tag must
		// not use its data argument.
		callback.onSuccess("PAY_SENDVERIFYCODE", null);
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		callback.onFailure("PAY_SENDVERIFYCODE", error, result);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("PAY_SENDVERIFYCODE");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("PAY_SENDVERIFYCODE");
	}

}
