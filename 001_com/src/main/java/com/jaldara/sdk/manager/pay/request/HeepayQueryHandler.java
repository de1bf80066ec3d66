/*
 * Reports whether an order looked up by PayServiceImpl.queryHeepayOrder is paid, as an int under
 * "HEEPAY_QUERYORDER". Every event reaches the callback after the superclass.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.pay.domain.OrderHeepayQueryData;

import org.json.JSONObject;

class HeepayQueryHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;

	HeepayQueryHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("HEEPAY_QUERYORDER");
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);

		OrderHeepayQueryData data = JSON.parseObject(response.toString(), OrderHeepayQueryData.class);

		// payed stays 0 unless the parse succeeds, success is 1 and a data block exists. For
		// example, {"success":1,"data":{"payed":1}} gives 1, while success 0 gives 0 whatever data
		// holds.
		int payed = 0;
		if (data != null) {
			if (data.getSuccess() == 1) {
				if(data.getData()!=null) payed = data.getData().getPayed();
			}
		}

		Bundle bundle = new Bundle();
		bundle.putInt("payed", payed);
		callback.onSuccess("HEEPAY_QUERYORDER", bundle);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("HEEPAY_QUERYORDER");
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		callback.onFailure("HEEPAY_QUERYORDER", error, result);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("HEEPAY_QUERYORDER");
	}
}
