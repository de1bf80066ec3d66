package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONObject;

class EditPwdCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	EditPwdCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("edit_pwd", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		callback.onSuccess("edit_pwd", null);
		
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("edit_pwd");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("edit_pwd");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("edit_pwd");
	}
}
