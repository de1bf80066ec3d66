/*
 * Passes a phone-check reply to the caller's HttpCallback, tagged with the type given at
 * construction. Even a reply that reaches onSuccess is parsed as UserCheckResp, and only code "0"
 * counts as success. Any other code is sent through onFailure with the server's code and message.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

/**
 * 检查手机号是否存在会调用
 */
class PhoneCheckHandler extends InitRequest {
	private final HttpCallback listener;
	private final String type;

	PhoneCheckHandler(HttpCallback listener, String type) {
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		listener.onFailure(type, code, msg);
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		UserCheckResp resp = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), UserCheckResp.class);
		String code = resp.getCode();
		if ("0".equals(code)) {
			// Success carries no data, so the listener gets a null Bundle.
			listener.onSuccess(type, null);
		} else {
			onFailure(resp.getCode(), resp.getMsg());
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		listener.onCancel(type);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		listener.onFinish(type);
	}

	@Override
	public void onStart() {
		super.onStart();
		listener.onStart(type);
	}

}
