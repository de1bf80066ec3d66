/*
 * Handles the notice reply in two ways. Some fields are saved to the "mzw_spf" preferences through
 * PrefsHelper, using the Context given at construction, and the display fields go to the caller in
 * a Bundle tagged "UCENTER_GETNOTICE". Each lifecycle hook runs the InitRequest base version and
 * then forwards to the callback.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.content.Context;
import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取公告回调
 */
class NoticeHandler extends InitRequest {

	final UCenterClient host;
	final HttpCallback callback;
	final Context context;

	NoticeHandler(UCenterClient host, HttpCallback callback, Context context) {
		this.host = host;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("UCENTER_GETNOTICE");
	}

	@Override
	public void onFailure(String errorCode, String throwable) {
		super.onFailure(errorCode, throwable);
		callback.onFailure("UCENTER_GETNOTICE", errorCode, throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("UCENTER_GETNOTICE");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("UCENTER_GETNOTICE");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);

		Bundle bundle = new Bundle();
		// All reads share one try block, so the first missing key stops the copying. For example,
		// a reply without "channel_open" still stores qq but leaves out title, msg, url and hrefs,
		// and success is still reported.
		try {
			String poster_qq = response.getString("qq");
			// Empty values are skipped, so a value stored earlier is kept rather than overwritten.
			if (!StringUtils.isEmpty(poster_qq))
				PrefsHelper.savePrefString(context, "mzw_spf", "mzw_poster_qq",
						poster_qq);
			String channel_open = response.getString("channel_open");
			if (!StringUtils.isEmpty(channel_open))
				PrefsHelper.savePrefString(context, "mzw_spf", "mzw_poster_channelopen",
						channel_open);
			String title = response.getString("title");
			String msg = response.getString("msg");
			String url = response.getString("url");
			String hrefs = response.getString("hrefs");
			bundle.putString("title", title);
			bundle.putString("msg", msg);
			bundle.putString("url", url);
			bundle.putString("hrefs", hrefs);
		} catch (JSONException e) {
		}

		callback.onSuccess("UCENTER_GETNOTICE", bundle);
	}
}
