/*
 * Contract for the two gift requests, whose results reach the given HttpCallback instead of a
 * return value.
 */
package com.jaldara.sdk.manager.gift.service;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;

public interface GiftService {

	/**
	 * 获取礼包列表
	 */
	public void getGiftList(Context context, HttpCallback listener);

	/**
	 * 领取礼包
	 */
	public void gainGift(Context context, String userid, String username, String giftid,
			HttpCallback listener);

}
