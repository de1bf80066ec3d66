/*
 * Posts the message-list request to AppConfig.msgUrl using ParamBuilder's device-info map plus
 * "act" and "actfunction" values, and lets MsgListCallback turn the reply into listener calls.
 */
package com.jaldara.sdk.manager.msg.service;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;

import java.util.Map;

/**
 * 消息中心接口
 */
public class MsgServiceImpl implements MsgService {

	@Override
	public void getMsgList(Context context, HttpCallback listener) {
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "notice");
		params.put("actfunction", "usernotice");
		// The uid goes to MsgListCallback, which uses it to name the "msg_" + uid preferences
		// entry holding clicked message ids.
		String uid = params.get("uid");
		RequestParams requestParams = new RequestParams(params);
		MsgListCallback callback = new MsgListCallback(this, listener, context, uid);
		HttpHelper.post(context, AppConfig.msgUrl, requestParams, callback);
	}
}
