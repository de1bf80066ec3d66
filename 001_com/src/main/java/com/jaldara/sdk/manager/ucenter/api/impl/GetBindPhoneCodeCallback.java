/*
 * Relays the events of SecurityApiImpl.getBindPhoneCode to the caller's HttpCallback, each tagged
 * "getbindphonecode".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class GetBindPhoneCodeCallback extends InitRequest {

	private final HttpCallback callback;

	final SecurityApiImpl owner;

	GetBindPhoneCodeCallback(SecurityApiImpl owner, HttpCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("getbindphonecode", code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		// The response body is not read. Success carries a null Bundle, so a listener must not
		// dereference it and learns only that the request succeeded.
		callback.onSuccess("getbindphonecode", null);
	}
	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("getbindphonecode");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("getbindphonecode");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("getbindphonecode");
	}

}
