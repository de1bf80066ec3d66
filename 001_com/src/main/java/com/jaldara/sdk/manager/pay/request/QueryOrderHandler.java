/*
 * Reports the result of a cib_wx order lookup as an int under "PAY_QUERYORDER". Start, cancel,
 * failure and finish are forwarded after the superclass.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.pay.domain.OrderQueryData;

import org.json.JSONObject;

class QueryOrderHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;

	QueryOrderHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("PAY_QUERYORDER");
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);

		// The status sent is the reply's success value itself, or 0 when parsing yields null. For
		// example, a reply with success 1 gives status 1.
		OrderQueryData data = JSON.parseObject(response.toString(), OrderQueryData.class);

		int status = 0;
		if (data != null)
			status = data.getSuccess();
		
		Bundle bundle = new Bundle();
		bundle.putInt("status", status);
		callback.onSuccess("PAY_QUERYORDER", bundle);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("PAY_QUERYORDER");
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		callback.onFailure("PAY_QUERYORDER", error, result);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("PAY_QUERYORDER");
	}
}
