/*
 * Turns the server's real-name reply into a Bundle for the caller's HttpCallback, and every event
 * carries the tag "UCENTER_GETAUTHNAME". Each lifecycle hook first runs the InitRequest base
 * version and then forwards to the callback. onSuccess parses the JSON with fastjson into
 * AuthNameResponse and sends a non-zero code or a missing row into onFailure instead.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.ucenter.domain.AuthNameResponse;
import com.jaldara.sdk.manager.ucenter.domain.AuthNameRowResponse;

import org.json.JSONObject;

/**
 * 用户实名信息获取回调
 */
class AuthNameHandler extends InitRequest {

	final UCenterClient host;
	final HttpCallback callback;

	AuthNameHandler(UCenterClient host, HttpCallback callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("UCENTER_GETAUTHNAME");
	}

	@Override
	public void onFailure(String errorCode, String throwable) {
		super.onFailure(errorCode, throwable);
		callback.onFailure("UCENTER_GETAUTHNAME", errorCode, throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("UCENTER_GETAUTHNAME");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("UCENTER_GETAUTHNAME");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		final AuthNameResponse name_resp = JSON.parseObject(response.toString(), AuthNameResponse.class);
		// Success needs both code 0 and a non-null row. For example, code 0 with no row still
		// fails with error code "0", and it goes through this class's own onFailure, so both the
		// base class and the callback see it.
		if (name_resp.getCode() == 0) {
			final AuthNameRowResponse robj = name_resp.getRow();
			if (robj != null) {
				Bundle bundle = new Bundle();

				bundle.putString("idnum", robj.getIdnum());
				bundle.putString("truename", robj.getTruename());

				callback.onSuccess("UCENTER_GETAUTHNAME", bundle);
			} else {
				onFailure(String.valueOf(name_resp.getCode()), "获取数据失败");

			}
		} else {
			onFailure(String.valueOf(name_resp.getCode()), "获取数据失败");
		}

	}

}
