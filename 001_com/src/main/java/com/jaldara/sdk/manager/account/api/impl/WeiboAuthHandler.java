/*
 * On authorization, builds a token from access_token and expires_in, then requests the user's
 * profile for uid. The result goes to WeiboUserInfoHandler, with uid standing in as the openid.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * 微博授权成功后的回调
 */
class WeiboAuthHandler extends WeiboAuthCallback {

	public WeiboAuthHandler(HttpCallback listener) {
		super(listener);
	}

	@Override
	public void onAuthSuccess(Bundle values) {
		String accessToken = values.getString("access_token");
		String expiresIn = values.getString("expires_in");
		String uid = values.getString("uid");
		Oauth2AccessToken token = new Oauth2AccessToken(accessToken, expiresIn);
		// Long.valueOf throws NumberFormatException if uid is missing or not numeric, and nothing
		// in WeiboAuthCallback catches it.
		new com.weibo.sdk.android.api.UsersAPI(token).show(Long.valueOf(uid), new WeiboUserInfoHandler(listener,uid));
	}

}
