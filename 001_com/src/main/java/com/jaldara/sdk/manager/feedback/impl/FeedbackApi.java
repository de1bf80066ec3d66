/*
 * Contract for the feedback requests; each method is asynchronous and reports its result only
 * through the supplied HttpCallback, never by return value.
 */
package com.jaldara.sdk.manager.feedback.impl;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;

public interface FeedbackApi {

	public void getMyFeedList(Context context, HttpCallback callback);

	public void replyFeedback(Context context, String replyId,
			String content, HttpCallback callback);

	public void submitFeedback(Context context, String type,
			String content,String contact,String images, HttpCallback callback);

	public void getNormalQuestions(Context context,
			HttpCallback callback);
}
