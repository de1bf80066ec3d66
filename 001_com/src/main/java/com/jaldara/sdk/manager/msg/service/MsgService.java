package com.jaldara.sdk.manager.msg.service;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;

/**
 * 消息服务接口
 */
public interface MsgService {

	/**
	 * 查看消息列表
	 */
	public void getMsgList(Context context, HttpCallback listener);

}
