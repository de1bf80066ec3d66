package com.jaldara.sdk.business.update.common;

/**
 * 单个游戏的升级项
 */
public class GameUpdateItem {

	private int code;// 线上版本号

	private boolean forced;// 是否强制升级

	private String message;// 版本名，用于显示和忽略比较

	private UpdateFileInfo[] files;// 升级文件

	public int getCode() {
		return code;
	}

	public boolean getForced() {
		return forced;
	}

	public String getMessage() {
		return message;
	}

	public UpdateFileInfo[] getFiles() {
		return files;
	}
}
