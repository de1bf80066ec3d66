/*
 * Forwards the events of a request for an unbind-phone code to the caller's HttpCallback under
 * "get_unbind_phone_code". The InitRequest base handler is called first in every override.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class GetUnbindPhoneCodeCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	GetUnbindPhoneCodeCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("get_unbind_phone_code", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		
		// The response content is not examined; success is passed on with a null Bundle.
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
