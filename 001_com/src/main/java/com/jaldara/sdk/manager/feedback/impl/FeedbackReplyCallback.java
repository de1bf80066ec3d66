/*
 * Relays a feedback-reply request's events to the caller's HttpCallback under the tag
 * "FEEDBACK_MYFEEDLIST_REPLY", after InitRequest's own handling of each event; callers match on
 * this tag to tell the reply apart from other feedback requests sharing the callback.
 */
package com.jaldara.sdk.manager.feedback.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 回复一条反馈信息
 * 
 *
 */
class FeedbackReplyCallback extends InitRequest {

	final FeedbackApiImpl feedbackApi;
	final HttpCallback callback;

	FeedbackReplyCallback(FeedbackApiImpl FeedbackApiImpl,
			HttpCallback requestCallback) {
		super();
		feedbackApi = FeedbackApiImpl;
		callback = requestCallback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("FEEDBACK_MYFEEDLIST_REPLY");
	}

	@Override
	public void onFailure(String statusCode, String message) {
		super.onFailure(statusCode, message);
		callback.onFailure("FEEDBACK_MYFEEDLIST_REPLY", statusCode,
				message);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("FEEDBACK_MYFEEDLIST_REPLY");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("FEEDBACK_MYFEEDLIST_REPLY");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		Bundle bundle = new Bundle();
		// Only "code" is forwarded; if it is absent the JSONException is dropped and an empty
		// bundle still goes to onSuccess.
		try {
			bundle.putString("code", response.getString("code"));
		} catch (JSONException e) {
		}
		callback.onSuccess("FEEDBACK_MYFEEDLIST_REPLY", bundle);
	}

}
