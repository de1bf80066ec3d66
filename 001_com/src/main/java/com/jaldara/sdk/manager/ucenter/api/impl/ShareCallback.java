/*
 * Receives the share-settings response, stores the "qq" and "channel_open" values under the
 * "SETTING_SHARE" preferences, and passes "title", "msg", "url" and "hrefs" to the wrapped
 * HttpCallback in a Bundle. Each handler runs the InitRequest handler first and only then forwards
 * to the wrapped callback.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts share-config API responses to a HttpCallback, passing the tag "msg" on every callback.
 */
class ShareCallback extends InitRequest {

	final UcenterRemote	outer;
	private final HttpCallback	callback;

	ShareCallback(UcenterRemote outer, HttpCallback callback) {
		super();
		this.outer = outer;
		this.callback = callback;
	}

	/**
	 * 
	 * @param errorCode
	 *            错误码
	 * @param msg
	 *            错误信息
	 */
	@Override
	public void onFailure(String errorCode, String msg) {
		super.onFailure(errorCode, msg);
		callback.onFailure("msg", errorCode, msg);
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		Bundle data = new Bundle();
		// getString throws JSONException for a missing key, so reading stops at the first absent
		// field. The empty catch still lets onSuccess run with whatever was put so far. For
		// example, if "title" is missing, both preferences are saved but the Bundle stays empty.
		try {
			String qzonefwitle = result.getString("qq");
			
			// Values for which StringUtils.isEmpty is true are not written, so any value stored
			// earlier is kept.
			if(!StringUtils.isEmpty(qzonefwitle)){
				SharedPrefs.putPref("SETTING_SHARE", "qq", qzonefwitle);
			}
			String channelopen = result.getString("channel_open");
			
			if(!StringUtils.isEmpty(channelopen)){
				SharedPrefs.putPref("SETTING_SHARE", "channel_open", channelopen);
			}
			String title = result.getString("title");
			
			
			String shareTitle = result.getString("msg");
			String shareContent = result.getString("url");
			String ssoUrl = result.getString("hrefs");
			// The Bundle keys repeat the JSON keys one-to-one.
			data.putString("title", title);
			data.putString("msg", shareTitle);
			data.putString("url", shareContent);
			data.putString("hrefs", ssoUrl);
		} catch (JSONException e) {
		}
		callback.onSuccess("msg", data);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("msg");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("msg");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("msg");
	}

}
