package com.jaldara.sdk.business.update.common;

/**
 * 升级文件
 */
public class UpdateFileInfo {

	private String name;// 文件名，即下载地址

	public String getName() {
		return name;
	}
}
