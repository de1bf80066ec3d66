/*
 * Relays each lifecycle event of an add-bind request to the caller's HttpCallback under the tag
 * "addbind". The InitRequest base handler always sees the event first. A success carries no
 * payload, so the caller learns only that the request went through.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class AddBindCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	AddBindCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		// The base handler runs before the caller is notified, so any shared handling it does
		// comes first.
		super.onFailure(code, message);
		callback.onFailure("addbind", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		callback.onSuccess("addbind", null);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("addbind");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("addbind");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("addbind");
	}
}
