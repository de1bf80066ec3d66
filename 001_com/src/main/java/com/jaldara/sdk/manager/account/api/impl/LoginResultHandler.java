/*
 * Handles the server's reply to every request sent by AccountServiceImpl.postLogin. Each lifecycle
 * event is passed to the caller's HttpCallback, tagged with the request type, after the
 * InitRequest base has run. On success the parsed user is stored before it is reported.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.SharedPrefs;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Map;

import org.json.JSONObject;

/**
 * 登陆服务器的回调内容
 */
class LoginResultHandler extends InitRequest {

	private final HttpCallback listener;
	private final String type;
	/**
	 * The request map, read only when the failure code is 109.
	 */
	private final Map params;

	LoginResultHandler(HttpCallback listener, String type, Map map) {
		this.listener = listener;
		this.type = type;
		this.params = map;
	}

	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		// Code 109 replaces the server message with fromid, openid and name from the request,
		// joined by commas (for example "2,abc,Tom"). Such failures are not error-logged.
		if (code.equals("109")) {
			message = params.get("fromid") + "," + params.get("openid") + "," + params.get("name");
		} else {
			AnalyticsHelper.getInstance().errorLog("登录失败", message, 2);
		}
		listener.onFailure(type, code, message);
	}

	/**
	 * 处理登陆返回的用户信息
	 */
	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// The login time is stamped locally when the reply arrives, not taken from the response.
		long logintime = System.currentTimeMillis();
		User user = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), User.class);
		user.setLogintime(logintime);
		AccountManager.setCurrentUser(user);
		AccountManager.getInstance().saveUser(user);
		// The saved UserData is built from the user alone; unlike saveUser, no password is set
		// here.
		UserData userData = new UserData();
		userData.initWithUser(user);
		AccountManager.getInstance().saveUserData(userData);
		// Any successful login clears the oldPhone and oldPhoneCode entries in the myphone prefs.
		SharedPrefs.putPref("myphone", "oldPhone", "");
		SharedPrefs.putPref("myphone", "oldPhoneCode", "");
		// The listener receives the saved data under the key userdata and the user under user.
		Bundle bundle = new Bundle();
		bundle.putSerializable("userdata", userData);
		bundle.putSerializable("user", user);
		listener.onSuccess(type, bundle);

	}

	@Override
	public void onCancel() {
		super.onCancel();
		listener.onCancel(type);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		listener.onFinish(type);
	}

	@Override
	public void onStart() {
		super.onStart();
		listener.onStart(type);
	}
}
