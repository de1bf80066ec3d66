/*
 * Encrypts a string with AES in ECB mode under a caller-supplied key and returns the result as
 * Base64 text. createKey uses the key string's bytes directly as the AES key, so their length must
 * be 16, 24 or 32.
 */
package com.jaldara.sdk.core.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEcbUtil {
	public static String encryptEcb(String key, String data) {
		byte[] encrypt = null;
		try {

			Key aesKey = createKey(key);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, aesKey);
			encrypt = cipher.doFinal(data.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Base64 lets the ciphertext travel as text: a 5-byte input pads to one 16-byte block,
		// which becomes 24 Base64 characters.
		return  new String(org.apache.commons.codec.binary.Base64.encodeBase64(encrypt));
	}

	private static Key createKey(String key) {
		try {
			return new SecretKeySpec(key.getBytes(), "AES");
		} catch (Exception e) {
			e.printStackTrace();
			// SecretKeySpec only throws unchecked exceptions, so the rethrow needs no throws
			// clause.
			throw e;
		}
	}
}
