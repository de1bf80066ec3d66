/*
 * Posts feedback requests with HttpHelper. Every request carries a signed device query under
 * "userinfo" plus its own fields, and is paired with a callback class that relays lifecycle events
 * to the caller's HttpCallback under a fixed tag and turns the response into a Bundle. Reply and
 * submit share AppConfig.FEEDBACK_URL and differ only in the fields sent.
 */
package com.jaldara.sdk.manager.feedback.impl;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;

public class FeedbackApiImpl implements FeedbackApi {

	@Override
	public void getMyFeedList(Context context, HttpCallback callback) {
		RequestParams params = new RequestParams();
		params.put("userinfo", ParamBuilder.buildSignedDeviceQuery());
		HttpHelper.post(context, AppConfig.MY_FEEDLIST_URL,
				params, new MyFeedListCallback(this, callback));
	}

	@Override
	public void replyFeedback(Context context, String replyId,
			String content, HttpCallback callback) {
		RequestParams params = new RequestParams();
		params.put("userinfo", ParamBuilder.buildSignedDeviceQuery());
		// Same endpoint as submitFeedback; this request sends replyid and content instead of type,
		// contact and images.
		params.put("replyid", replyId);
		params.put("content", content);
		HttpHelper.post(context, AppConfig.FEEDBACK_URL,
				params, new FeedbackReplyCallback(this, callback));

	}

	@Override
	public void submitFeedback(Context context, String type,
			String content, String contact,String images, HttpCallback callback) {
		RequestParams params = new RequestParams();
		params.put("userinfo", ParamBuilder.buildSignedDeviceQuery());
		params.put("type", type);
		params.put("content", content);
		params.put("contact", contact);
		params.put("images", images);
		HttpHelper.post(context, AppConfig.FEEDBACK_URL,
				params, new FeedbackCallback(this, callback));

	}

	@Override
	public void getNormalQuestions(Context context,
			HttpCallback callback) {
		RequestParams params = new RequestParams();
		params.put("userinfo", ParamBuilder.buildSignedDeviceQuery());
		HttpHelper.post(context, AppConfig.NORMAL_QUEST_URL,
				params, new NormalQuestCallback(this, callback));

	}

}
