/*
 * Relays an edit-password request's start, success, failure, cancel and finish to the caller's
 * HttpCallback under the tag "edit_pwd". The InitRequest base handler runs before each forward.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONObject;

class EditPwdCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	EditPwdCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("edit_pwd", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// Nothing from the response is passed on; the caller receives a null Bundle on success.
		callback.onSuccess("edit_pwd", null);
		
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("edit_pwd");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("edit_pwd");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("edit_pwd");
	}
}
