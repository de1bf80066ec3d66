package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import org.json.JSONObject;

class BindNewPhoneCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	BindNewPhoneCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("bind_new_phone", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		callback.onSuccess("bind_new_phone", null);
		
		Parmers params = new Parmers();
		User user = AccountManager.getCurrentUser();
		UcenterFacade.register(user.getUserid(), user.getAccesstoken(), callback);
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
