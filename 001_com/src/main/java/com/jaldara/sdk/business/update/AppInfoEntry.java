package com.jaldara.sdk.business.update;

/**
 * 升级检查上报的已安装应用，字段按名序列化
 */
public class AppInfoEntry {

	public String versionName;

	public int versionCode;

	public String packageName;

	public String appName;

	public String signature;

	public String cpsId;

	public long fileSize;

	public String fileName;
}
