/*
 * Passes the outcome of a bind-phone-by-old request to the caller's HttpCallback. Start, success,
 * failure, cancel and finish are each tagged "bind_phone_by_old", once the InitRequest base
 * handler has processed the event.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class BindPhoneByOldCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	BindPhoneByOldCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("bind_phone_by_old", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		
		// The response body is not read; success is always reported with a null Bundle.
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
