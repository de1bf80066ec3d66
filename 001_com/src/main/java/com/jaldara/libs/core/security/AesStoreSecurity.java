package com.jaldara.libs.core.security;

import com.jaldara.sdk.core.crypto.AesCipher;

/**
 * 存储加密: 写入文件前AES加密, 读出后解密
 */
public class AesStoreSecurity {

	public byte[] encrypt(byte[] data) throws Exception {
		return AesCipher.encrypt(data);
	}

	public byte[] decrypt(byte[] data) throws Exception {
		return AesCipher.decrypt(data);
	}
}
