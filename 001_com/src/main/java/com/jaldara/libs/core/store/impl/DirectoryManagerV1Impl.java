package com.jaldara.libs.core.store.impl;

import android.os.Environment;

import com.jaldara.sdk.core.app.MzwApplication;

import java.io.File;

/**
 * 存储目录: 公共目录在 <外部存储>/jaldara/<包名>/ 下 (同MzwActivity上@Config的路径)
 */
public class DirectoryManagerV1Impl {

	private static final DirectoryManagerV1Impl INSTANCE = new DirectoryManagerV1Impl();

	public static DirectoryManagerV1Impl getInstance() {
		return INSTANCE;
	}

	public File getPublicDirectory(String path) {
		File dir = new File(Environment.getExternalStorageDirectory(), "jaldara/" + MzwApplication.getInstance().getPackageName() + "/" + path);
		dir.mkdirs();
		return dir;
	}
}
