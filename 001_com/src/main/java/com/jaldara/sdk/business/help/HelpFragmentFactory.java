package com.jaldara.sdk.business.help;

/**
 * 浮窗“帮助”标签页
 */
public class HelpFragmentFactory {

	public static CommonHelpFragment newInstance(String url) {
		return CommonHelpFragment.newInstance(url);
	}
}
