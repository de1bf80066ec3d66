package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

/**
 * The action name is given by the caller, so one handler class can serve several user checks.
 */
class UserCheckCallback extends InitRequest {

	private final HttpCallback callback;

	 final  UcenterRemote owner;
	private final String action;

	UserCheckCallback(UcenterRemote owner, HttpCallback callback,String action) {
		super();
		this.owner =owner;
		this.action=action;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure(action, code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		UserCheckResp resp=com.alibaba.fastjson.JSONObject.parseObject(response.toString(), UserCheckResp.class);
		// The API layer treats the response as a success, but the body's own code must also equal
		// "0". Any other code is sent to onFailure, so the caller gets onFailure with that
		// code and message.
		if("0".equals(resp.getCode())){
			callback.onSuccess(action, null);
		}else{
			onFailure(resp.getCode(), resp.getMsg());
		}
		
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel(action);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish(action);
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart(action);
	}

}
