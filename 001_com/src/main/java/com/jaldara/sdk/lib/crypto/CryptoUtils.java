package com.jaldara.sdk.lib.crypto;

import com.jaldara.sdk.core.crypto.AesCipher;

public class CryptoUtils {

	/**
	 * AES 加密后转成十六进制串（用作本地账号文件名）
	 */
	public static String encrypt(String src) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : AesCipher.encrypt(src.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
