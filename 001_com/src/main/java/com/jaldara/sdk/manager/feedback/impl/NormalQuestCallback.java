/*
 * Relays the common-questions request to the caller's HttpCallback under the tag
 * "FEEDBACK_NORMAL", forwarding each lifecycle event after InitRequest's handling. On success the
 * response is mapped with fastjson onto ResponseNormalQuest and passed whole in the bundle.
 */
package com.jaldara.sdk.manager.feedback.impl;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.feedback.domain.ResponseNormalQuest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

/**
 * 描述: 获取常见问题列表
 * 
 *
 */
class NormalQuestCallback extends InitRequest {

	final FeedbackApiImpl feedbackApi;
	final HttpCallback callback;

	NormalQuestCallback(FeedbackApiImpl FeedbackApiImpl,
			HttpCallback requestCallback) {
		super();
		feedbackApi = FeedbackApiImpl;
		callback = requestCallback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("FEEDBACK_NORMAL");
	}

	@Override
	public void onFailure(String statusCode, String message) {
		super.onFailure(statusCode, message);
		callback.onFailure("FEEDBACK_NORMAL", statusCode, message);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("FEEDBACK_NORMAL");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("FEEDBACK_NORMAL");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		ResponseNormalQuest responseFeedback = JSON.parseObject(response
				.toString(), ResponseNormalQuest.class);

		Bundle bundle = new Bundle();
		// Callers read the parsed result from the "feedback_normal" key; unlike the my-feedback
		// response, nothing is stored on the application object.
		bundle.putSerializable("feedback_normal", responseFeedback);
		callback.onSuccess("FEEDBACK_NORMAL", bundle);
	}

}
