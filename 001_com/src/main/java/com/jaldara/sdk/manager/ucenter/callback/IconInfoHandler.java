/*
 * Takes the icon entry from the server reply and gives its image URL and display name to the
 * caller, and every event carries the tag "UCENTER_ICONINFO". Each lifecycle hook calls the
 * InitRequest base first. onSuccess parses the JSON with fastjson into IconImgInfoResponse and
 * reports success even when no icon is present.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.ucenter.domain.IconImgInfoResponse;

import org.json.JSONObject;

/**
 * 获取联运图标回调
 */
class IconInfoHandler extends InitRequest {

	final UCenterClient host;
	final HttpCallback callback;

	IconInfoHandler(UCenterClient host, HttpCallback callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("UCENTER_ICONINFO");
	}

	@Override
	public void onFailure(String errorCode, String throwable) {
		super.onFailure(errorCode, throwable);
		callback.onFailure("UCENTER_ICONINFO", errorCode, throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("UCENTER_ICONINFO");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("UCENTER_ICONINFO");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		final IconImgInfoResponse user = JSON.parseObject(response.toString(), IconImgInfoResponse.class);
		Bundle bundle = new Bundle();
		// Reads icon_6 when the reply carries it; otherwise the bundle is left without the
		// image entries.
		if (user != null && user.getIcon_6() != null) {
			String img_url = user.getIcon_6().getImg_url();
			String img_name = user.getIcon_6().getName();
			bundle.putString("img_url", img_url);
			// The name goes through PayTypeHelper.unescapeUnicode before it is stored, while the
			// URL is stored as received.
			bundle.putString("img_name", PayTypeHelper.unescapeUnicode(img_name));
		}
		// Success is reported whether or not icon_6 was present, so callers must treat missing
		// img_url and img_name keys as the no-icon case.
		callback.onSuccess("UCENTER_ICONINFO", bundle);
	}

}
