/*
 * Receives a JSON array of pay records, wraps the parsed list in PayRecordsData and sends it under
 * "PAY_GETRECORDS". It extends the HTTP library's JsonHttpResponseHandler directly, so from this
 * class only start, array success, cancel and finish reach the callback.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemPayRecord;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.domain.PayRecordsData;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

class PayRecordsHandler extends JsonHttpResponseHandler {

	final PayServiceImpl owner;
	final HttpCallback callback;

	PayRecordsHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("PAY_GETRECORDS");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray array) {
		super.onSuccess(statusCode, headers, array);
		try {
			// Only the JSONArray form of onSuccess is handled here. A parse exception is
			// swallowed, so the caller receives no success for that reply.
			List<AdapterItemPayRecord> payrecords = JSON.parseArray(array.toString(), AdapterItemPayRecord.class);
			PayRecordsData data = new PayRecordsData();
			data.setPayRecords(payrecords);
			Bundle bundle = new Bundle();
			bundle.putSerializable("payrecords", data);
			callback.onSuccess("PAY_GETRECORDS", bundle);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("PAY_GETRECORDS");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("PAY_GETRECORDS");
	}
}
