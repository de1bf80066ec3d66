/*
 * Returns the device model name reported by the Android build properties.
 */
package com.jaldara.sdk.core.util;

import android.os.Build;

/**
 * 获取机型的工具类
 */
public class ModelUtils {

	/**
	 * 返回机型
	 * @return
	 */
	public static String getModel(){
		return Build.MODEL;
	}
}
