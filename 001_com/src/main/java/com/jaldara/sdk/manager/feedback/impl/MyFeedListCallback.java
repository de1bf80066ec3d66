/*
 * Turns the "my feedback" list response into a ResponseMyFeedBack with fastjson and hands it to
 * the caller's HttpCallback under the tag "FEEDBACK_MYFEEDLIST". Other lifecycle events are
 * forwarded unchanged after InitRequest's handling.
 */
package com.jaldara.sdk.manager.feedback.impl;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.feedback.domain.ResponseMyFeedBack;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

/**
 * 描述: 获取我的反馈
 * 
 */
class MyFeedListCallback extends InitRequest {

	final FeedbackApiImpl feedbackApi;
	final HttpCallback callback;

	MyFeedListCallback(FeedbackApiImpl FeedbackApiImpl,
			HttpCallback requestCallback) {
		super();
		feedbackApi = FeedbackApiImpl;
		callback = requestCallback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("FEEDBACK_MYFEEDLIST");
	}

	@Override
	public void onFailure(String statusCode, String message) {
		super.onFailure(statusCode, message);
		callback.onFailure("FEEDBACK_MYFEEDLIST", statusCode, message);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("FEEDBACK_MYFEEDLIST");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("FEEDBACK_MYFEEDLIST");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		// The JSONObject is serialised back to text so fastjson can map it onto the domain class.
		ResponseMyFeedBack responseFeedback = JSON.parseObject(
				response.toString(), ResponseMyFeedBack.class);
		// The reply total is stored on the application object before the caller is notified, so it
		// is already updated when onSuccess runs.
		MzwApplication.getInstance().setReplyTotal(responseFeedback.getReplytotal());

		Bundle bundle = new Bundle();
		bundle.putSerializable("feedback_mylist", responseFeedback);
		callback.onSuccess("FEEDBACK_MYFEEDLIST", bundle);
	}

}
