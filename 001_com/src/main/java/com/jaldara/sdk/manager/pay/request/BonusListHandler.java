/*
 * Parses the bonus record reply into PayBonusData and reports it under the "PAY_GETBONUS" tag,
 * deciding from the records whether a usable bonus exists. Callers must check for the "bonus" key,
 * because an empty body, a success flag other than "1" and any exception all arrive as a success
 * with an empty Bundle.
 */
package com.jaldara.sdk.manager.pay.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads the bonus records and updates AppConfig.hasNewBonus and the "bonusfile"/"bonus" pref.
 */
class BonusListHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;
	final Context context;

	BonusListHandler(PayServiceImpl impl, HttpCallback callback, Context context) {
		this.owner = impl;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onStart() {
		callback.onStart("PAY_GETBONUS");
	}

	@Override
	public void onSuccess(final JSONObject response) {
		super.onSuccess(response);
		try {
			if (!StringUtils.isEmpty(response.toString())) {
				PayBonusData bonusData = JSON.parseObject(response.toString(), PayBonusData.class);
				if (bonusData != null) {
					if ("1".equals(bonusData.getSuccess())) {
						boolean isEmptyList = false;
						// An empty list writes "1" to the pref and clears the flag. Both lists are
						// then replaced with fresh empty ones, so the caller receives non-null
						// lists.
						if (bonusData.getData().size() == 0) {
							PrefsHelper.savePrefString(context, "bonusfile", "bonus", "1");
							AppConfig.hasNewBonus = false;
							bonusData.setData(new ArrayList<>());
							bonusData.getVip().setCard(new ArrayList<>());
							isEmptyList = true;
						} else {
							isEmptyList = false;
						}
						if (!isEmptyList) {
							// The first record with a positive balance and an etime, in seconds,
							// later than now decides the flag and ends the loop; records before it
							// set the flag false. Example: now 1000, etime "1500" and balance 5
							// gives true, unless the pref already holds "1". A non-numeric etime
							// makes Long.valueOf throw, and the catch below handles it.
							for (AdapterItemBonus item : bonusData.getData()) {
								if (item.getAmount_blance() > 0 && Long.valueOf(item.getEtime()) > System.currentTimeMillis() / 1000) {
									final String isVip = PrefsHelper.getPrefString(context, "bonusfile", "bonus", "");
									if (TextUtils.isEmpty(isVip) || !isVip.equals("1")) {
										AppConfig.hasNewBonus = true;
									} else {
										AppConfig.hasNewBonus = false;
									}
									break;
								} else {
									AppConfig.hasNewBonus = false;
									continue;
								}
							}
						}
						Bundle data = new Bundle();
						data.putSerializable("bonus", bonusData);
						callback.onSuccess("PAY_GETBONUS", data);
					} else {
						Bundle data = new Bundle();
						callback.onSuccess("PAY_GETBONUS", data);
					}
				}

			} else {
				Bundle data = new Bundle();
				callback.onSuccess("PAY_GETBONUS", data);
			}
		} catch (Exception e) {
			Bundle data = new Bundle();
			callback.onSuccess("PAY_GETBONUS", data);
		}
	}

	@Override
	public void onFailure(final String error, final String result) {
		super.onFailure(error, result);
		// A failed request writes the same "1" pref as an empty list. Nothing in this class writes
		// any other value, so once set it keeps every later valid record from raising the flag.
		PrefsHelper.savePrefString(context, "bonusfile", "bonus", "1");
		AppConfig.hasNewBonus = false;
		callback.onFailure("PAY_GETBONUS", error, result);
	}

	@Override
	public void onCancel() {
		callback.onCancel("PAY_GETBONUS");
	}

	@Override
	public void onFinish() {
		callback.onFinish("PAY_GETBONUS");
	}

}
