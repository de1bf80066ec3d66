/*
 * Forwards the events of an answer-password request to the caller's HttpCallback under the tag
 * "anwer_pwd", after the InitRequest base handler has seen each one. On success, the server's
 * "msg" string is passed along in a Bundle under the key "msg".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerPwdCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	AnswerPwdCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("anwer_pwd", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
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
