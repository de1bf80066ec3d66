package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONObject;

class UnbindCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	UnbindCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("unbind", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		
		callback.onSuccess("unbind", null);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("unbind");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("unbind");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("unbind");
	}
}
