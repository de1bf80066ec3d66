package com.jaldara.sdk.core.util;

import android.content.Context;

/**
 * 即 ToastUtils，按基类所用的方法名转给它
 */
public class ToastUtil extends ToastUtils {

	public static void showToast(Context context, String text) {
		showToastText(context, text);
	}

	public static void show(Context context, String text) {
		showToastText(context, text);
	}

	public static void showToastById(Context context, int resId) {
		showToastResource(context, resId);
	}

	public static void showRes(Context context, int resId) {
		showToastResource(context, resId);
	}
}
