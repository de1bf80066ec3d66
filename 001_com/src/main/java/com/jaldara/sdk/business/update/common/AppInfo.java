package com.jaldara.sdk.business.update.common;

/**
 * 升级检查返回的应用信息
 */
public class AppInfo {

	private String packageName;// 包名

	public String getPackageName() {
		return packageName;
	}
}
