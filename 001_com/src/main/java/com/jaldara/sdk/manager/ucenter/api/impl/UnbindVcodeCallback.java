/*
 * Reports the events of an unbind verification-code request to the caller's HttpCallback under
 * "unbindvcode", after the InitRequest base handler sees each one. On success, the server's "msg"
 * text is handed over in a Bundle under the key "msg".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UnbindVcodeCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	UnbindVcodeCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("unbindvcode", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		try {
			String msg = json.getString("msg");
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			callback.onSuccess("unbindvcode", bundle);
		} catch (JSONException e) {
			// If "msg" is absent, the request is still reported as a success, with a null Bundle
			// instead of a failure.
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
