/*
 * Static entry points for the gift feature; each call builds a fresh GiftRequest and passes the
 * activity, parameters and callback on unchanged, so nothing is kept between calls.
 */
package com.jaldara.sdk.manager.gift;

import android.app.Activity;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.gift.request.GiftRequest;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

public class GiftApi {

	/**
	 * 获取礼包列表
	 */
	public static void getGiftList(Activity activity, Parmers params, HttpCallback requestCallback) {
		// GiftRequest has no fields, so a new instance per call costs nothing.
		GiftRequest giftService = new GiftRequest();
		giftService.getGiftList(activity, params, requestCallback);
	}

	/**
	 * 兑换礼包
	 */
	public static void exchangeGiftCode(Activity activity, Parmers params, HttpCallback requestCallback) {
		GiftRequest giftService = new GiftRequest();
		giftService.exchangeGiftCode(activity, params, requestCallback);
	}
}
