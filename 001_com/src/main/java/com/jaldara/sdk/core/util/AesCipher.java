/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the ciphertext
 * Base64-encoded. createKey turns the raw bytes of the key string into the key, and encrypt uses
 * that key to set up the cipher, encrypts, and encodes the result.
 */
package com.jaldara.sdk.core.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密操作工具
 *
 */
public class AesCipher {

    private final static String TAG = AesCipher.class.getSimpleName();

    /**
     * AES 加密操作
     *
     * @param privateKey 密钥
     * @param content    待加密内容
     * @return 返回编码后的加密数据
     */
    public static String encrypt(String privateKey, String content) {
        Key key;
        Cipher cipher;
        byte[] byteContent;
        try {
            // The key string's bytes in the platform default charset are the AES key as they
            // stand, so they must be 16, 24 or 32 bytes long or init throws. Any such exception is
            // caught below and printed.
            key = createKey(privateKey);
            cipher = Cipher
                    .getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Content is also turned into bytes with the platform default charset, so the same
            // text can give different ciphertext under another default.
            byteContent = cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            byteContent = null;
            e.printStackTrace();
        }
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(byteContent));
    }

    /**
     * 生成加密秘钥
     *
     * @param privateKey 秘钥
     * @return 返回生成的秘钥
     */
    private static Key createKey(String privateKey) {
        try {
            // Only unchecked exceptions can come from here, such as IllegalArgumentException for
            // an empty key, so they can be printed and rethrown without a throws clause.
            return new SecretKeySpec(privateKey.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
