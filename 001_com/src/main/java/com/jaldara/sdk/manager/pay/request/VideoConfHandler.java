package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.pay.domain.ResponseStaPayApi;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

/**
 * Reports the video pay config (videoappid, videoid, ismandatory) under "PAY_STACONFIG".
 */
class VideoConfHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;

	VideoConfHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);
		ResponseStaPayApi conf = JSON.parseObject(response.toString(), ResponseStaPayApi.class);
		Bundle data = new Bundle();
		data.putString("videoappid", conf.getVideoappid());
		data.putString("videoid", conf.getVideoid());
		data.putInt("ismandatory", conf.getIsMandatory());
		callback.onSuccess("PAY_STACONFIG", data);
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		callback.onFailure("PAY_STACONFIG", error, result);
	}
}
