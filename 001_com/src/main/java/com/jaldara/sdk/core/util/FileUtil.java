package com.jaldara.sdk.core.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

	/**
	 * SDK 在存储上的根目录（以 "/" 结尾）：有写外部存储权限且已挂载时为外部存储下的 jaldara/，否则为应用数据目录下的 jaldara/
	 */
	public static String getRootPath(Context context) {
		String parent = context.getApplicationInfo().dataDir + "/jaldara/";
		if (ProcessUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
				&& Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			parent = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jaldara/";
		}
		return parent;
	}

	public static boolean deleteFile(File file) {
		return file.exists() && file.delete();
	}
}
