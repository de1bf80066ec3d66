/*
 * Reads the screen name and profile image URL from the Weibo user JSON and reports them, with the
 * uid as openid, in a Bundle whose keys match what UserInfoCallback reads.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboUserInfoListener extends WeiboResponseListener {
	private String openid;

	public WeiboUserInfoListener(final WeiboAccountImpl owner, HttpCallback callback, String openid) {
		super(owner, callback);
		owner3 = owner;
		this.openid = openid;
	}

	final WeiboAccountImpl owner3;

	@Override
	public void parseUserInfo(String response) throws JSONException {
		JSONObject jsonObject = new JSONObject(response);
		
		// optString gives an empty string for a missing field, so absent values arrive empty
		// rather than null.
		String userName = jsonObject.optString("screen_name");
		String iconPath = jsonObject.optString("profile_image_url");
		
		Bundle bundle = new Bundle();
		bundle.putString("openid", openid);
		bundle.putString("username", userName);
		bundle.putString("iconpath", iconPath);
		
		callback.onSuccess("login", bundle);
	}
}
