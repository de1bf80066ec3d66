package com.jaldara.sdk.core.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 存放在 SDK 根目录下的小文件（键即文件路径），卸载重装后仍可读到
 */
public class DeviceStore {

	public static String getRootPath(Context context) {
		return FileUtil.getRootPath(context);
	}

	/** 初始化数据文件 */
	public static String getDataPath(Context context) {
		return getRootPath(context) + "data/.systemdata";
	}

	/** 待查询订单的缓存 */
	public static String getStoreKey(Context context) {
		return getRootPath(context) + "data/." + context.getPackageName() + ".order";
	}

	public static String getMacKey(Context context) {
		return getRootPath(context) + "data/.mac";
	}

	/** 设备唯一标识 */
	public static String getDensityKey(Context context) {
		return getRootPath(context) + "data/.uniqueid";
	}

	public static String readStore(String key) {
		return readFile(key);
	}

	public static void writeStore(String key, String value) {
		File file = new File(key);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(file);
			fos.write((value == null ? "" : value).getBytes("UTF-8"));
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 读取文件文本，文件不存在或读取失败时返回 "" */
	public static String readFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return "";
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			byte[] buffer = new byte[(int) file.length()];
			fis.read(buffer);
			fis.close();
			return new String(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
