package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONObject;

class BindPhoneByOldCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	BindPhoneByOldCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("bind_phone_by_old", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		
		callback.onSuccess("bind_phone_by_old", null);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("bind_phone_by_old");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("bind_phone_by_old");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("bind_phone_by_old");
	}
}
