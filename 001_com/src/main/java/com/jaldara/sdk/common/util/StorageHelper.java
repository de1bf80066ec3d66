package com.jaldara.sdk.common.util;

import android.content.Context;

import com.jaldara.sdk.core.util.FileUtil;

/**
 * SDK 存储根目录，与 FileUtil.getRootPath 相同
 */
public class StorageHelper {

	public static String getRootDir(Context context) {
		return FileUtil.getRootPath(context);
	}
}
