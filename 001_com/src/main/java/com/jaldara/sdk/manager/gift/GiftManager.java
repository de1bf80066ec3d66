/*
 * Static entry point for gift features: both calls pass straight to one shared GiftServiceImpl
 * created when the class loads, so callers never build the service themselves.
 */
package com.jaldara.sdk.manager.gift;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.gift.service.GiftService;
import com.jaldara.sdk.manager.gift.service.GiftServiceImpl;

public class GiftManager {

	private static GiftService service = new GiftServiceImpl();

	public static void fetchGiftList(Context context, HttpCallback listener) {
		service.getGiftList(context, listener);
	}

	public static void gainGift(Context context, String userid, String username, String giftId,
			HttpCallback listener) {
		service.gainGift(context, userid, username, giftId, listener);
	}
}
