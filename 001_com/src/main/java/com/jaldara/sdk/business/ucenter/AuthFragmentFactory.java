package com.jaldara.sdk.business.ucenter;

/**
 * 浮窗“实名认证”标签页
 */
public class AuthFragmentFactory {

	public static IdAuthFragment newInstance() {
		return IdAuthFragment.newInstance();
	}
}
