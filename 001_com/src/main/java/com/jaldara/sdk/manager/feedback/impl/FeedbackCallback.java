/*
 * Adapts a submit-feedback HTTP response for the caller: each lifecycle event runs InitRequest's
 * handling first, then is forwarded to the HttpCallback tagged "FEEDBACK". On success only the
 * response's "code" field is passed on.
 */
package com.jaldara.sdk.manager.feedback.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 提交反馈
 * 
 *
 */
class FeedbackCallback extends InitRequest {

	final FeedbackApiImpl feedbackApi;
	final HttpCallback callback;

	FeedbackCallback(FeedbackApiImpl FeedbackApiImpl,
			HttpCallback requestCallback) {
		super();
		feedbackApi = FeedbackApiImpl;
		callback = requestCallback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("FEEDBACK");
	}

	@Override
	public void onFailure(String statusCode, String message) {
		super.onFailure(statusCode, message);
		callback.onFailure("FEEDBACK", statusCode, message);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("FEEDBACK");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("FEEDBACK");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		Bundle bundle = new Bundle();
		// A response without a "code" field leaves the bundle empty; the caller is still told of
		// success.
		try {
			bundle.putString("code", response.getString("code"));
		} catch (JSONException e) {
		}
		callback.onSuccess("FEEDBACK", bundle);
	}

}
