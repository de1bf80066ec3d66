/*
 * Callback for the gift-list request: lifecycle events go to InitRequest and then to the listener
 * under "GIFT_GETLIST". A success reply is parsed into GiftListResponse, used to set the shared
 * AppConfig.hasNewGift flag, and then passed on as a Serializable. The uid supplied by
 * GiftServiceImpl names the preferences entry "gift_" + uid that holds the record of gifts already
 * clicked.
 */
package com.jaldara.sdk.manager.gift.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.jaldara.sdk.manager.gift.domain.GiftItemData;
import com.jaldara.sdk.manager.gift.domain.GiftListResponse;

import org.json.JSONObject;

class GiftListCallback extends InitRequest {
	final GiftServiceImpl owner;
	final HttpCallback listener;
	final Context context;
	final String uid;

	GiftListCallback(GiftServiceImpl owner, HttpCallback listener, Context context, String uid) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.context = context;
		this.uid = uid;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		listener.onCancel("GIFT_GETLIST");
	}

	@Override
	public void onFailure(String code, String message) {
		super.onFailure(code, message);
		listener.onFailure("GIFT_GETLIST", code, message);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		listener.onFinish("GIFT_GETLIST");
	}

	@Override
	public void onStart() {
		super.onStart();
		listener.onStart("GIFT_GETLIST");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		// Defaults to an empty string, so with no stored record every gift not yet taken counts as
		// new.
		String giftclick = PrefsHelper.getPrefString(context, "gift_" + uid, "gift_click", "");
		GiftListResponse giftRes = JSON.parseObject(response.toString(), GiftListResponse.class);

		if (giftRes != null) {
			GiftItemData giftList = giftRes.getData();
			if (giftList != null && giftList.getGift() != null && giftList.getGift().size() > 0) {
				for (GiftInfo gift : giftList.getGift()) {
					// The first gift that is untaken and absent from the click record sets the
					// flag true and ends the loop; every other pass sets it false, so for gifts
					// [taken, taken] it ends false.
					if (gift.getUserget() == 0 && !giftclick.contains(String.valueOf(gift.getId()))) {
						AppConfig.hasNewGift = true;
						break;
					} else {
						AppConfig.hasNewGift = false;
					}
				}
			} else {
				AppConfig.hasNewGift = false;
			}
			Bundle bundle = new Bundle();
			// giftList may be null when the reply had no data; the listener is still told of
			// success.
			bundle.putSerializable("gift_list", giftList);
			listener.onSuccess("GIFT_GETLIST", bundle);
		} else {
			onFailure("", "");
		}
	}

}
