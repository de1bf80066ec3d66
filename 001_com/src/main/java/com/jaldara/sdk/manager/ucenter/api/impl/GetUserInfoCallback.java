/*
 * Completes a user-info refresh started by UcenterRemote.verifyUser. The response is parsed into a
 * User, stamped with the current time, wrapped in UserData and stored through AccountManager
 * before the caller is told. Success is reported under the tag "login", while the other events use
 * "getuserinfo".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import org.json.JSONObject;

class GetUserInfoCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final UcenterRemote owner;
	
	GetUserInfoCallback(UcenterRemote owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("getuserinfo", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		
		User user = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), User.class);
		// The login time is the device's wall-clock milliseconds at the moment the response is
		// received.
		user.setLogintime(System.currentTimeMillis());
		UserData userData = new UserData();
		userData.initWithUser(user);
		// The user data is saved and the user made current before the caller is notified, so a
		// handler that reads AccountManager.getCurrentUser sees the new user.
		AccountManager.getInstance().saveUserData(userData);
		AccountManager.getInstance().saveUser(user);
		AccountManager.setCurrentUser(user);
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("userdata", userData);
		// The caller reads both objects from the Bundle under the keys "userdata" and "user".
		bundle.putSerializable("user", user);
		
		callback.onSuccess("login", bundle);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("getuserinfo");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("getuserinfo");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("getuserinfo");
	}
}
