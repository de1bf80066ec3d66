/*
 * Reports a password reset under the tag "LOGIN_RESETPWD". The reply is parsed into UserCheckResp:
 * code "0" becomes a success with no bundle, and any other code goes through onFailure with the
 * server's message. Each lifecycle hook runs the InitRequest base version before the callback.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

/**
 * 重置密码回调
 */
class ResetPwdHandler extends InitRequest {

	final UCenterClient host;
	final HttpCallback callback;

	ResetPwdHandler(UCenterClient host, HttpCallback callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("LOGIN_RESETPWD");
	}

	@Override
	public void onFailure(String errorCode, String throwable) {
		super.onFailure(errorCode, throwable);
		callback.onFailure("LOGIN_RESETPWD", errorCode, throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("LOGIN_RESETPWD");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("LOGIN_RESETPWD");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		UserCheckResp userCheckResp = JSON.parseObject(response.toString(), UserCheckResp.class);

		// The code is compared as a string. A failure calls this class's onFailure rather than the
		// callback directly, so the base class sees the failure too.
		if ("0".equals(userCheckResp.getCode())) {
			callback.onSuccess("LOGIN_RESETPWD", null);
		} else {
			onFailure(userCheckResp.getCode(), userCheckResp.getMsg());
		}

	}
}
