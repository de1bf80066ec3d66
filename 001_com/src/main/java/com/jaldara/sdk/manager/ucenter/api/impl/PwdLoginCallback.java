package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONObject;

class PwdLoginCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	PwdLoginCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("pwd", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		
		callback.onSuccess("pwd", null);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("pwd");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("pwd");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("pwd");
	}
}
