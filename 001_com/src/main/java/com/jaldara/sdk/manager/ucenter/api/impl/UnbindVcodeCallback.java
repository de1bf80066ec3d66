package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UnbindVcodeCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	UnbindVcodeCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("unbindvcode", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		try {
			String msg = json.getString("msg");
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			callback.onSuccess("unbindvcode", bundle);
		} catch (JSONException e) {
			callback.onSuccess("unbindvcode", null);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("unbindvcode");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("unbindvcode");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("unbindvcode");
	}
}
