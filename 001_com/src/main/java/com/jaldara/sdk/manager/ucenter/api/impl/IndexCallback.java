package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class IndexCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	IndexCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("index", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		try {
			String msg = json.getString("msg");
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			callback.onSuccess("index", bundle);
		} catch (JSONException e) {
			callback.onSuccess("index", null);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("index");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("index");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("index");
	}
}
