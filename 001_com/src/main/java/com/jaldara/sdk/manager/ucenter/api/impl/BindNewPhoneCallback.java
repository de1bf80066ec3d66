/*
 * Handles the result of binding a new phone number. Each event goes to the InitRequest base
 * handler and then to the caller under "bind_new_phone". A success also starts a follow-up
 * user-info request for the current account, and that request reports to the same caller.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import org.json.JSONObject;

class BindNewPhoneCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	BindNewPhoneCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("bind_new_phone", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		callback.onSuccess("bind_new_phone", null);
		
		Parmers params = new Parmers();
		User user = AccountManager.getCurrentUser();
		// The follow-up reuses the caller's callback, so after the "bind_new_phone" success the
		// caller also gets the getuserinfo start, finish and result events, with success tagged
		// "login". It relies on AccountManager holding a current user.
		new UcenterRemote().verifyUser(user.getUserid(), user.getAccesstoken(), callback);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("bind_new_phone");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("bind_new_phone");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("bind_new_phone");
	}
}
