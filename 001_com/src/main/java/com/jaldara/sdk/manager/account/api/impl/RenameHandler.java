package com.jaldara.sdk.manager.account.api.impl;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

/**
 * 修改昵称回调
 */
class RenameHandler extends ApiResponseHandler {
	private final RequestCallback listener;
	private final String type;

	RenameHandler(RequestCallback listener, String type) {
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onBusinessError(String code, String msg) {
		super.onBusinessError(code, msg);
		listener.onFailure(type, code, msg);
	}

	@Override
	public void onApiSuccess(JSONObject json) {
		super.onApiSuccess(json);
		UserCheckResp resp = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), UserCheckResp.class);
		String code = resp.getCode();
		if ("0".equals(code)) {
			listener.onSuccess(type, null);
		} else {
			onBusinessError(resp.getCode(), resp.getMsg());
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
