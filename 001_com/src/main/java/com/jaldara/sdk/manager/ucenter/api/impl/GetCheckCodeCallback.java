package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

class GetCheckCodeCallback extends ApiResponseHandler{
	
	private final RequestCallback callback;
	final UcenterRemote owner;
	
	GetCheckCodeCallback(UcenterRemote owner,RequestCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onBusinessError(String code, String message) {
		super.onBusinessError(code, message);
		callback.onFailure("getcheckcode", code, message);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		UserCheckResp userCheckResp = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), UserCheckResp.class);
		if("0".equals(userCheckResp.getCode())){
			callback.onSuccess("getcheckcode", null);
		}else{
			this.onBusinessError(userCheckResp.getCode(), userCheckResp.getMsg());
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("getcheckcode");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("getcheckcode");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("getcheckcode");
	}
	
}
