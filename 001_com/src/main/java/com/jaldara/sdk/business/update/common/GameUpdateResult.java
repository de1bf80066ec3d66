package com.jaldara.sdk.business.update.common;

/**
 * 游戏升级检查结果
 */
public class GameUpdateResult {

	private AppInfo appInfo;// 应用信息

	private GameUpdateItem[] items;// 升级项

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public GameUpdateItem[] getItems() {
		return items;
	}
}
