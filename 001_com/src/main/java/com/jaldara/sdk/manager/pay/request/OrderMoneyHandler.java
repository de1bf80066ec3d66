/*
 * Parses the order amount reply into GetOrderData and hands the amount, text and dialog flag to
 * the callback under "PAY_GETORDERMONEY". Start goes only to the superclass; cancel, finish and
 * failure also reach the callback.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.pay.domain.GetOrderData;
import com.jaldara.sdk.manager.pay.domain.GetOrderItem;
import com.jaldara.sdk.manager.pay.domain.OrderItem;

import org.json.JSONObject;

class OrderMoneyHandler extends InitRequest {
	final PayServiceImpl owner;
	final HttpCallback callback;

	OrderMoneyHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);
		try {
			GetOrderData data = JSON.parseObject(response.toString(), GetOrderData.class);
			if (data != null) {
				// Any success flag other than "1" goes through this class's onFailure with a fixed
				// message. A null parse result or an exception sends nothing.
				if ("1".equals(data.getSuccess())) {

					GetOrderItem item = data.getData();
					OrderItem row = item.getRow();
					Bundle bundle = new Bundle();
					// Without a row, the amount is "0" and the text is empty even if the item has
					// text. "showdialog" always comes from the item.
					bundle.putString("ordermoney", row == null ? "0" : row.getTotal_fee());
					bundle.putString("ordertext", row == null ? "" : item.getText());
					bundle.putString("showdialog", item.getShowDialog());
					callback.onSuccess("PAY_GETORDERMONEY", bundle);
				} else {
					onFailure("", "服务器异常，请重试！");
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		callback.onFailure("PAY_GETORDERMONEY", error, result);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("PAY_GETORDERMONEY");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("PAY_GETORDERMONEY");
	}

}
