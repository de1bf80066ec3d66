/*
 * Refreshes the signed-in user from the server. onSuccess parses the reply into a User and stamps
 * it with the current time. It saves the user through AccountManager both as UserData and as User,
 * makes it the current user, and returns it in a Bundle under "user". Every event carries the tag
 * "UCENTER_GETUSERINFO" and is sent after the InitRequest base hook runs.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import org.json.JSONObject;

/**
 * 重新获取用户数据回调
 */
class UserInfoHandler extends InitRequest {

	final UCenterClient host;
	final HttpCallback callback;

	UserInfoHandler(UCenterClient host, HttpCallback callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("UCENTER_GETUSERINFO");
	}

	@Override
	public void onFailure(String errorCode, String throwable) {
		super.onFailure(errorCode, throwable);
		callback.onFailure("UCENTER_GETUSERINFO", errorCode, throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("UCENTER_GETUSERINFO");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("UCENTER_GETUSERINFO");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		final User user = JSON.parseObject(response.toString(), User.class);
		// The time is set before initWithUser and the saves, so the object being stored already
		// holds the new time, in milliseconds since the epoch.
		user.setLogintime(System.currentTimeMillis());
		UserData userData = new UserData();
		userData.initWithUser(user);
		AccountManager.getInstance().saveUserData(userData);
		AccountManager.getInstance().saveUser(user);
		// 存储
		AccountManager.setCurrentUser(user);
		Bundle bundle = new Bundle();
		// The caller receives the same User instance that was just set as the current user.
		bundle.putSerializable("user", user);
		callback.onSuccess("UCENTER_GETUSERINFO", bundle);
	}

}
