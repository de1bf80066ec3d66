/*
 * Interprets the reply to the phone check-code request sent by UcenterRemote.fetchUserInfo. The
 * whole response is mapped to UserCheckResp. Only a code of "0" becomes a "getcheckcode" success;
 * any other code becomes a failure carrying the server's code and message.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

class GetCheckCodeCallback extends InitRequest{
	
	private final HttpCallback callback;
	final UcenterRemote owner;
	
	GetCheckCodeCallback(UcenterRemote owner,HttpCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		callback.onFailure("getcheckcode", code, message);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		UserCheckResp userCheckResp = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), UserCheckResp.class);
		if("0".equals(userCheckResp.getCode())){
			callback.onSuccess("getcheckcode", null);
		}else{
			// Routing through this class's own onFailure means both the base handler and the
			// caller see the failure, as they would for a transport error. For example, code "1"
			// reaches callback.onFailure("getcheckcode", "1", msg). A null code also fails the
			// equals test and is treated the same way.
			this.onFailure(userCheckResp.getCode(), userCheckResp.getMsg());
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
