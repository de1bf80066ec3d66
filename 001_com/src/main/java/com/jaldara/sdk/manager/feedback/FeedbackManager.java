/*
 * Static entry point for feedback requests: each method forwards to one shared FeedbackApiImpl,
 * which posts to the server and reports through the given HttpCallback, tagged per request type.
 */
package com.jaldara.sdk.manager.feedback;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.feedback.impl.FeedbackApi;
import com.jaldara.sdk.manager.feedback.impl.FeedbackApiImpl;

public class FeedbackManager {

	private static FeedbackApi api = new FeedbackApiImpl();

	/**
	 * 获取我的反馈列表
	 * 
	 * @param context
	 * @param callback
	 */
	public static void getMyFeedList(Context context, HttpCallback callback) {
		api.getMyFeedList(context, callback);

	}

	/**
	 * 回复反馈
	 * 
	 * @param context
	 * @param replyId
	 * @param content
	 * @param callback
	 */
	public static void replyFeedback(Context context, String replyId,
			String content, HttpCallback callback) {
		// replyId names the feedback being answered; replies and new submissions go to the same
		// endpoint.
		api.replyFeedback(context, replyId, content, callback);

	}

	/**
	 * 提交反馈
	 * 
	 * @param context
	 * @param type
	 * @param content
	 * @param contact
	 * @param images
	 * @param callback
	 */
	public static void submitFeedback(Context context, String type,
			String content, String contact, String images,
			HttpCallback callback) {
		// images travels as one string and is forwarded as given.
		api.submitFeedback(context, type, content, contact,images, callback);

	}

	/**
	 * 获取常见问题列表
	 * 
	 * @param context
	 * @param callback
	 */
	public static void getNormalQuestions(Context context,
			HttpCallback callback) {
		api.getNormalQuestions(context, callback);
	}

}
