/*
 * Signs requests and encrypts their parameter values. The signature covers host, path, the
 * parameters and the transformed cached init response, and HttpHelper stores it as the "key"
 * parameter.
 */
package com.jaldara.sdk.core.http;

import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.AesEcbUtil;
import com.jaldara.sdk.core.process.ProcessManager;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;

public class SignUtils {
	public static String secretKey = "";
	public static String buildSignature(String uri, Map<String, String> params, String key) {
		String sign = "";
		try {
			// The signature is the digest of (digest of host+path) followed by the query string
			// and then the transformed cached response. Any exception yields an empty signature.
			key = ProcessManager.reverseMapString(key);
			String paramStr = buildQueryString(params);
			paramStr += key;
			URI url = new URI(uri);
			String signStr = url.getHost() + url.getPath();
			sign = DigestUtils.digestWithCharset(DigestUtils.digestWithCharset(signStr, "UTF-8") + paramStr, "UTF-8");
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return sign;
	}
	
	public static String buildQueryString(Map<String, String> map)
			throws UnsupportedEncodingException {
		StringBuilder buf = new StringBuilder();
		if (map != null && map.size() > 0) {
			String value;
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// The existing "key" entry is skipped so the signature never covers itself.
				// Entries follow the map's iteration order.
				if (!entry.getKey().equals("key")) {
					value = String.valueOf(entry.getValue());
					if (value == null)
						value = "null";
					buf.append(entry.getKey()).append("=")
							.append(URLEncoder.encode(value, "UTF-8"))
							.append("&");
				}
			}
			// Drops the trailing '&'. A null or empty map yields an empty string.
			buf.deleteCharAt(buf.length() - 1);
		}
		return buf.toString();
	}
	
	/**
	 * 对非空参数值加密
	 * @param params
	 */
	public static void encryptParams(Map<String, String> params) {
		// Each value is overwritten in place with AES-ECB ciphertext under secretKey; empty values
		// stay as they are.
		for (String key : params.keySet()) {
			String v = params.get(key);
			if(!StringUtils.isEmpty(v))
				params.put(key, AesEcbUtil.encryptEcb(secretKey, v));
		}
	}
}
