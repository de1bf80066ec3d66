/*
 * Turns a get-bind response into a BindPqAnswerData object and hands it to the caller under
 * "getbind", after the InitRequest base handler sees each event. Every parsing outcome, including
 * a missing row, is still reported as success.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;

import org.json.JSONException;
import org.json.JSONObject;

class GetBindCallback extends InitRequest{
	
	
	private final HttpCallback callback;
	final SecurityApiImpl owner;
	
	GetBindCallback(SecurityApiImpl owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("getbind", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		try {
			// The "row" field is read as a string and parsed by fastjson into the data class. If
			// "row" is absent, org.json throws a JSONException, which lands in the catch below.
			BindPqAnswerData data = com.alibaba.fastjson.JSONObject.parseObject(json.getString("row"),
					BindPqAnswerData.class);
			if(data != null){
				Bundle bundle = new Bundle();
				// Callers must read the result under the key "get_answer", not under the event
				// tag.
				bundle.putSerializable("get_answer", data);
				callback.onSuccess("getbind", bundle);
			}else{
				callback.onSuccess("getbind", null);
			}
		} catch (JSONException e) {
			callback.onSuccess("getbind", null);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("getbind");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("getbind");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("getbind");
	}
}
