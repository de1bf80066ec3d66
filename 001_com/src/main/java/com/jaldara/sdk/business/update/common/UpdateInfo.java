package com.jaldara.sdk.business.update.common;

/**
 * 壳程序升级详情
 */
public class UpdateInfo {

	private String version;// 新版本号

	private String downloadUrl;// 下载地址

	private int forced;// 是否强制升级，1 强制

	public String getVersion() {
		return version;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getForced() {
		return forced;
	}
}
