package com.jaldara.sdk.business.update.common;

import com.jaldara.sdk.lib.crypto.CryptoUtils;

import java.util.Map;

/**
 * 升级检查参数加密：拼成 key=value&... 后 AES 加密为十六进制串
 */
public class ParamEncryptor {

	public static String encrypt(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return CryptoUtils.encrypt(sb.toString());
	}
}
