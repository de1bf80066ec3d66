/*
 * Converts an icon image response into a Bundle holding one icon's image URL and display name for
 * the caller's HttpCallback. The other events are forwarded tagged "icon_img_info".
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.IconImgInfoResponse;

import org.json.JSONObject;

class IconImgInfoCallback extends InitRequest {

	private final HttpCallback callback;
	
	final UcenterRemote owner;

	IconImgInfoCallback(UcenterRemote owner, HttpCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("icon_img_info", code, msg);
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		// The org.json object is turned back into text so that fastjson can bind it to the typed
		// IconImgInfoResponse.
		IconImgInfoResponse response1 = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), IconImgInfoResponse.class);
		Bundle extra = new Bundle();

		// Only the icon_6 entry is read and any other entries are ignored. Its values land under
		// the Bundle keys "img_url" and "img_name".
		String img_url = response1.getIcon_6().getImg_url();
		String name = response1.getIcon_6().getName();
		extra.putString("img_url",img_url);

		// The name is passed through PayTypeHelper.unescapeUnicode before it is stored. The raw img_url is
		// stored as it is.
		extra.putString("img_name", PayTypeHelper.unescapeUnicode(name));
		callback.onSuccess("icon_img_info", extra);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("icon_img_info");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("icon_img_info");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("icon_img_info");
	}

}
