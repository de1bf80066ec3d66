/*
 * Reads the line-1 number from TelephonyManager and returns it with any leading 86 or +86 removed.
 * It returns an empty string when there is no usable number.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {
	public static  String getPhoneNumber(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String line1Number = tm.getLine1Number();
		if (!TextUtils.isEmpty(line1Number)) {
			// 去掉开头的 +86 / 86 国家码
			Pattern p = Pattern.compile("^((\\+{0,1}86){0,1})");
			Matcher m = p.matcher(line1Number);
			StringBuffer sb = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(sb, "");
			}
			m.appendTail(sb);
			// A run of fifteen zeros is treated as no number.
			if (!"000000000000000".equals(sb.toString())) {
				String phoneNumber = sb.toString();
				return phoneNumber;
			}
		}
		return "";
	}
	
}
