package com.jaldara.sdk.business.gift;

/**
 * 浮窗“礼包”标签页
 */
public class GiftFragmentFactory {

	public static GiftFragment newInstance() {
		return GiftFragment.newInstance();
	}
}
