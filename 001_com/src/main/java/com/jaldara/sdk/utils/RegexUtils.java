package com.jaldara.sdk.utils;

import java.util.regex.Pattern;

public class RegexUtils {

	/** 11 位手机号（1 开头） */
	public static boolean isPhone(String str) {
		return str != null && Pattern.matches("^1\\d{10}$", str);
	}

	public static boolean isEmail(String str) {
		return str != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
	}
}
