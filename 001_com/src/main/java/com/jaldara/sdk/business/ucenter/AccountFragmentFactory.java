package com.jaldara.sdk.business.ucenter;

/**
 * 浮窗“账号”标签页
 */
public class AccountFragmentFactory {

	public static UcenterMenuFragment newInstance() {
		return UcenterMenuFragment.newInstance();
	}
}
