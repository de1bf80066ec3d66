/*
 * Builds the form parameters for both gift requests from ParamBuilder's device-info map plus a
 * "type" value. It then posts them to AppConfig.giftUrl with a callback class that turns the reply
 * into listener calls.
 */
package com.jaldara.sdk.manager.gift.service;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;

import java.util.Map;

public class GiftServiceImpl implements GiftService {

	@Override
	public void getGiftList(Context context, HttpCallback listener) {
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("type", "get_gift");
		// The uid is read from the device-info map so GiftListCallback can find this user's click
		// record in preferences.
		String uid = params.get("uid");
		RequestParams requestParams = new RequestParams(params);
		GiftListCallback callback = new GiftListCallback(this, listener, context, uid);
		HttpHelper.post(context, AppConfig.giftUrl, requestParams, callback);
	}

	@Override
	public void gainGift(Context context, String userid, String username, String giftid,
			HttpCallback listener) {
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("userid", userid);
		params.put("username", username);
		// String.valueOf turns a null giftid into the text "null" rather than leaving the value
		// null.
		params.put("giftid", String.valueOf(giftid));
		params.put("type", "gain_gift");
		RequestParams requestParams = new RequestParams(params);
		GiftCodeCallback callback = new GiftCodeCallback(this, listener);
		HttpHelper.post(context, AppConfig.giftUrl, requestParams, callback);
	}
}
