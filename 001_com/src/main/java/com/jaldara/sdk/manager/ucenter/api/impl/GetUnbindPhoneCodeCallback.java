package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONObject;

class GetUnbindPhoneCodeCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	GetUnbindPhoneCodeCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("get_unbind_phone_code", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		
		callback.onSuccess("get_unbind_phone_code", null);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("get_unbind_phone_code");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("get_unbind_phone_code");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("get_unbind_phone_code");
	}
}
