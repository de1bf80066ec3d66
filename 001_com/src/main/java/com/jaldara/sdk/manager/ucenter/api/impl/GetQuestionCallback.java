/*
 * Handles the reply to SecurityApiImpl.getQuestion. The security question data arrives as JSON
 * text inside the response's "msg" field and reaches the caller as a BindPqAnswerData under the
 * "get_answer" key. Other events pass through tagged "get_question".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;

import org.json.JSONException;
import org.json.JSONObject;

class GetQuestionCallback extends InitRequest {

	private final HttpCallback callback;

	final SecurityApiImpl owner;

	GetQuestionCallback(SecurityApiImpl owner, HttpCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("get_question", code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			String msg = response.getString("msg");
			// fastjson maps the msg text onto BindPqAnswerData. When that yields null, or "msg" is
			// absent, the caller still gets onSuccess, but with a null Bundle instead of an
			// onFailure.
			BindPqAnswerData answerData = com.alibaba.fastjson.JSONObject.parseObject(msg, BindPqAnswerData.class);
			if (null != answerData) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("get_answer", answerData);
				callback.onSuccess("get_question", bundle);
			} else {
				callback.onSuccess("get_question", null);
			}

		} catch (JSONException e) {
			callback.onSuccess("get_question", null);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("get_question");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("get_question");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("get_question");
	}

}
