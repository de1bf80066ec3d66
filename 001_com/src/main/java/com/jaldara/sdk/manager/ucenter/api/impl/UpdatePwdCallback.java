/*
 * Relays the lifecycle of an update-password request to the caller's HttpCallback under the tag
 * "updatepwd". The InitRequest base handler always handles each event before the forward.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class UpdatePwdCallback extends InitRequest{
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	UpdatePwdCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("updatepwd", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// Nothing is taken from the response; the caller receives a null Bundle on success.
		callback.onSuccess("updatepwd", null);
		
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("updatepwd");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("updatepwd");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("updatepwd");
	}
}
