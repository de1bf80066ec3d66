/*
 * Static entry point for the message list, delegating to one MsgServiceImpl instance that is
 * created when the class loads and shared by all callers.
 */
package com.jaldara.sdk.manager.msg;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.msg.service.MsgService;
import com.jaldara.sdk.manager.msg.service.MsgServiceImpl;

public class MsgManager {

	private static MsgService service = new MsgServiceImpl();

	public static void fetchMsgList(Context context, HttpCallback listener) {
		service.getMsgList(context, listener);
	}
}
