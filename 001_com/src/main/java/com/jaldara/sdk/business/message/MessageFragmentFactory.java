package com.jaldara.sdk.business.message;

/**
 * 浮窗“消息”标签页
 */
public class MessageFragmentFactory {

	public static MsgListFragment newInstance() {
		return MsgListFragment.newInstance();
	}
}
