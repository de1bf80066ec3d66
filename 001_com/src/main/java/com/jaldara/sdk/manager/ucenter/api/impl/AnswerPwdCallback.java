package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerPwdCallback extends ApiResponseHandler{
	
	
	private final RequestCallback callback;
	final SecurityApiImpl owner;
	
	AnswerPwdCallback(SecurityApiImpl owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("anwer_pwd", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		try {
			String msg = json.getString("msg");
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			callback.onSuccess("anwer_pwd", bundle);
		} catch (JSONException e) {
			callback.onSuccess("anwer_pwd", null);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("anwer_pwd");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("anwer_pwd");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("anwer_pwd");
	}
}
