/*
 * Turns a bind_security response into a list of key/value items for the caller's HttpCallback. The
 * start, finish, cancel and failure events go to the same callback under the "bind_security" tag
 * after the InitRequest base handling has run.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BindSecurityCallback extends InitRequest {

	private final HttpCallback callback;

	final SecurityApiImpl owner;

	BindSecurityCallback(SecurityApiImpl owner, HttpCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String code, String msg) {
		super.onFailure(code, msg);
		callback.onFailure("bind_security", code, msg);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);

		List<BindPqListItemData> keyWordList = new ArrayList<BindPqListItemData>();
		Bundle result = new Bundle();

		try {
			// A missing "data" object or an unreadable value throws here. The catch swallows it,
			// and whatever items were already built still go out as a success, possibly as an
			// empty list.
			JSONObject data = response.getJSONObject("data");
			Iterator<String> keyIt = data.keys();
			while (keyIt.hasNext()) {
				String key = keyIt.next();
				String value = data.getString(key);
				BindPqListItemData keyWordData = new BindPqListItemData(key, value);
				keyWordList.add(keyWordData);
			}
		} catch (JSONException e) {
		}

		// The whole list goes in as a single element of the parcelable list
		ArrayList itemList = new ArrayList();
		// A reader of "security_list" must therefore take element 0 and cast it back to
		// List<BindPqListItemData>.
		itemList.add(keyWordList);
		result.putParcelableArrayList("security_list", itemList);

		callback.onSuccess("bind_security", result);
	}

	@Override
	public void onCancel() {
		super.onCancel();
		callback.onCancel("bind_security");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		callback.onFinish("bind_security");
	}

	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("bind_security");
	}

}
