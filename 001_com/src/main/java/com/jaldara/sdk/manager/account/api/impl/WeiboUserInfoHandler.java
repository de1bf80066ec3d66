/*
 * Parses the Weibo profile JSON into the Bundle that ThirdPartyLoginHandler reads. screen_name
 * becomes userName, profile_image_url becomes iconPath, and the uid given at construction becomes
 * openId, all reported under type "login".
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博用户本身信息回调
 * 
 */
class WeiboUserInfoHandler extends WeiboResponseHandler {

	private String openId;

	public WeiboUserInfoHandler(HttpCallback listener, String openId) {
		super(listener);
		this.openId = openId;
	}

	@Override
	public void parseResponse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		// optString gives an empty string for a missing key instead of throwing; only malformed
		// JSON throws here.
		String userName = json.optString("screen_name");
		String iconPath = json.optString("profile_image_url");
		Bundle bundle = new Bundle();
		bundle.putString("openId", openId);
		bundle.putString("userName", userName);
		bundle.putString("iconPath", iconPath);
		listener.onSuccess("login", bundle);
	}

}
