/*
 * Handles the message-list reply, which arrives as a JSON array. Lifecycle events go to the
 * JsonHttpResponseHandler parent and then to the listener under "MSG_GETLIST". A success parses
 * the array into MsgBean objects with fastjson, sets the shared AppConfig.hasNewMsg flag and hands
 * the list on inside a MsgBeanData. This class overrides no failure method.
 */
package com.jaldara.sdk.manager.msg.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.msg.domain.MsgBean;
import com.jaldara.sdk.manager.msg.domain.MsgBeanData;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

class MsgListCallback extends JsonHttpResponseHandler {

	final MsgServiceImpl owner;
	final HttpCallback listener;
	final Context context;
	final String uid;

	MsgListCallback(MsgServiceImpl owner, HttpCallback listener, Context context, String uid) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.context = context;
		this.uid = uid;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		listener.onCancel("MSG_GETLIST");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		listener.onFinish("MSG_GETLIST");
	}

	@Override
	public void onStart() {
		super.onStart();
		listener.onStart("MSG_GETLIST");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		try {
			List<MsgBean> msgs = JSON.parseArray(response.toString(), MsgBean.class);
			MsgBeanData data = new MsgBeanData();
			data.setMsgBeans(msgs);
			String msgclick = PrefsHelper.getPrefString(context, "msg_" + uid, "msg_click", "");
			if (msgclick != null) {
				if (msgs != null && msgs.size() > 0) {
					for (MsgBean bean : msgs) {
						// The flag turns true as soon as one message id is missing from the click
						// record and ends false only when every id is found or the list is empty.
						// A null record leaves the flag as it was.
						if (msgclick.contains(String.valueOf(bean.getId()))) {
							AppConfig.hasNewMsg = false;
						} else {
							AppConfig.hasNewMsg = true;
							break;
						}
					}
				} else {
					AppConfig.hasNewMsg = false;
				}
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("msg_list", data);
			listener.onSuccess("MSG_GETLIST", bundle);
		} catch (Exception e) {
		}
	}
}
