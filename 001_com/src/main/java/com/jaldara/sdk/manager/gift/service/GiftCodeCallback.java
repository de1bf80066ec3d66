/*
 * Callback for the claim-gift request. Each lifecycle event goes first to InitRequest and then to
 * the caller's listener under the "GIFT_GAINCODE" tag. A success reply is parsed with fastjson
 * into GiftGainCodeResponse to choose between success and failure.
 */
package com.jaldara.sdk.manager.gift.service;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.gift.domain.GiftGainCodeResponse;

import org.json.JSONObject;

class GiftCodeCallback extends InitRequest {

	final GiftServiceImpl owner;
	final HttpCallback listener;

	GiftCodeCallback(GiftServiceImpl owner, HttpCallback listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		listener.onCancel("GIFT_GAINCODE");
	}

	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		listener.onFailure("GIFT_GAINCODE", code, message);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		listener.onFinish("GIFT_GAINCODE");
	}

	@Override
	public void onStart() {
		super.onStart();
		listener.onStart("GIFT_GAINCODE");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		GiftGainCodeResponse giftRes = JSON
				.parseObject(response.toString(), GiftGainCodeResponse.class);
		if (giftRes != null) {
			// Only an error code of exactly "0" counts as a claim that worked; the gift code
			// itself travels in the message field and goes out as "gift_code".
			if ("0".equals(giftRes.getErrorcode())) {
				Bundle bundle = new Bundle();
				bundle.putString("gift_code", giftRes.getMessage());
				listener.onSuccess("GIFT_GAINCODE", bundle);
			} else {
				// Going through this class's own onFailure keeps InitRequest's handling and the
				// listener call together, with an empty code string.
				onFailure("", giftRes.getMessage());
			}
		} else {
			onFailure("", "领取失败,请重试！");
		}
	}

}
