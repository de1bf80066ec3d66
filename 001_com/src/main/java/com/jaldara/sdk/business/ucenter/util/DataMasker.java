/*
 * Masks part of a phone number or an e-mail address for display; input that StringUtils.isEmpty
 * accepts yields an empty string.
 */
package com.jaldara.sdk.business.ucenter.util;

import com.jaldara.sdk.core.util.StringUtils;

public class DataMasker {

	/**
	 * 用来屏蔽手机号段中4个数字
	 */
	public static String maskPhone(String phoneNumber) {
		String result = "";
		if (!StringUtils.isEmpty(phoneNumber)) {
			char[] phoneGroup = phoneNumber.toCharArray();
			// Replaces indices 3 to 6, so "12345678901" becomes "123****8901"; the input needs at
			// least seven characters.
			for (int i = 3; i < 3 + 4; i++) {
				phoneGroup[i] = '*';
			}
			result = String.valueOf(phoneGroup);
		}
		return result;
	}

	/**
	 * 用来屏蔽邮箱@前的最后4个字符，如果@前不超过4个字符，都不用屏蔽
	 */
	public static String maskEmail(String emailAddress) {
		String result = "";
		if (!StringUtils.isEmpty(emailAddress)) {
			if (emailAddress.contains("@")) {
				String appandAddress = emailAddress.split("@")[0];
				String mailBox = emailAddress.split("@")[1];
				char[] emailGroup = appandAddress.toCharArray();
				if (emailGroup.length > 4) {
					for (int i = emailGroup.length - 1; i > (emailGroup.length -1) - 4; i--) {
						emailGroup[i] = '*';
					}
				}
				result = String.valueOf(emailGroup) + "@" + mailBox;
			}
		}
		return result;
	}

}
