package com.jaldara.sdk.business.update.common;

/**
 * 壳程序升级检查结果
 */
public class UpdateCheckResult {

	private AppInfo appInfo;// 应用信息

	private UpdateInfo detail;// 升级详情

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public UpdateInfo getDetail() {
		return detail;
	}
}
