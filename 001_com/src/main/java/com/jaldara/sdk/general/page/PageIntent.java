package com.jaldara.sdk.general.page;

/**
 * 宿主Activity在Intent没有带"page"时加载的页面
 */
public class PageIntent {
	public static Class<? extends ActivityPage> CLAZZ;
}
