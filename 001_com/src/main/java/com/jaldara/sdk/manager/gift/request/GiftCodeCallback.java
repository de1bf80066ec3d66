/*
 * Adapts the gift-code exchange response for an HttpCallback, forwarding each lifecycle event
 * tagged with the exchange URL. The success handler turns the JSON into a Bundle holding the
 * status plus either the gift code or the server message.
 */
package com.jaldara.sdk.manager.gift.request;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GiftCodeCallback extends InitRequest {
	final GiftRequest request;
	private final HttpCallback callback;

	GiftCodeCallback(GiftRequest request, HttpCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		// The base handler runs first, then the caller is told.
		super.onFailure(errorCode, message);
		callback.onFailure(ApiUrls.gainGiftUrl, errorCode, message);

	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		try {
			Bundle bundle = new Bundle();
			int status = json.getInt("status");
			bundle.putInt("status", status);
			// Only status 200 carries a gift code, stored under the key code; any other status
			// carries the server message instead.
			if (status == 200) {
				String code = json.getString("giftcode");
				bundle.putString("code", code);
			} else {
				String message = json.getString("message");
				bundle.putString("message", message);
			}

			callback.onSuccess(ApiUrls.gainGiftUrl, bundle);
		} catch (JSONException e) {
			// A missing or mistyped field lands here, and the caller still gets a success, but
			// with a null bundle, so callers must check for null.
			callback.onSuccess(ApiUrls.gainGiftUrl, null);
		}

	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel(ApiUrls.gainGiftUrl);

	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish(ApiUrls.gainGiftUrl);
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart(ApiUrls.gainGiftUrl);
	}
}
