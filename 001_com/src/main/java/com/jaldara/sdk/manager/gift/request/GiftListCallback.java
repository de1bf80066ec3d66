/*
 * Handles the gift list response. It parses the JSON into GiftItemData with fastjson, compares the
 * highest gift id with the one last saved for this user, and hands the parsed data to the caller
 * in a Bundle under gift_list. Every event is forwarded tagged URL_GIFT_GETLIST.
 */
package com.jaldara.sdk.manager.gift.request;

import android.os.Bundle;

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.SharedPrefs;
import com.jaldara.sdk.manager.gift.GiftUtils;
import com.jaldara.sdk.manager.gift.domain.GiftItemData;

import org.json.JSONObject;

class GiftListCallback extends InitRequest {
	final GiftRequest request;
	private final HttpCallback callback;
	private final String userId;

	GiftListCallback(GiftRequest request, HttpCallback callback, String userId) {
		this.request = request;
		this.callback = callback;
		this.userId = userId;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		super.onFailure(errorCode, message);
		callback.onFailure("URL_GIFT_GETLIST", errorCode, message);

	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		GiftItemData giftItemData = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), GiftItemData.class);

		// The last maximum is stored per user, in a preference group named gift_ followed by the
		// user id.
		String maxId = SharedPrefs.getPref("gift_" + userId, "Gift_MAX_ID");

		int lastMaxId = 0;
		if (!StringUtils.isEmpty(maxId)) {
			// Integer.valueOf throws NumberFormatException if the stored text is not a number.
			lastMaxId = Integer.valueOf(maxId);// 上一次最大礼包id

		}

		int giftMaxId = GiftUtils.getMaxGiftId(giftItemData);// 这一次最大礼包id

		// Only a strictly larger id is saved. With 12 stored, a new maximum of 15 stores 15, while
		// 12 or 8 leaves 12. The static flag on MzwApplication is set only in that case.
		if (lastMaxId < giftMaxId) {
			SharedPrefs.putPref("gift_" + userId, "Gift_MAX_ID", String.valueOf(giftMaxId));
			MzwApplication.networkConnected = true;
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("gift_list", giftItemData);
		callback.onSuccess("URL_GIFT_GETLIST", bundle);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("URL_GIFT_GETLIST");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("URL_GIFT_GETLIST");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("URL_GIFT_GETLIST");
	}
}
