package com.jaldara.sdk.login.utils;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jaldara.sdk.core.util.PermissionChecker;
import com.jaldara.sdk.core.util.PhoneUtils;

/**
 * SIM卡信息: 本机号码, 能否收短信, SIM是否可用
 */
public class SIMCardInfo {

	public static String getNativePhoneNumber(Context context) {
		return PhoneUtils.getPhoneNumber(context);
	}

	public static boolean hasSMSPermission(Context context) {
		return PermissionChecker.hasPermission(context, Manifest.permission.RECEIVE_SMS);
	}

	public static boolean isCanUseSim(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}
