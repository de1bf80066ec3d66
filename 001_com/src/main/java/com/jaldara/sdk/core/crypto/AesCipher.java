/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a key and IV
 * built from fixed strings inside each method. The two methods are exact inverses: decrypt only
 * recovers data that encrypt produced with the same key bytes and IV. Every call builds a fresh
 * Cipher, so no state is shared between calls or threads.
 */
package com.jaldara.sdk.core.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static byte[] encrypt(byte[] src) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // 偏移
        IvParameterSpec iv = new IvParameterSpec(new String("0102030405060708").getBytes());
        // The key's byte length selects the AES variant: 16, 24 or 32 bytes are accepted, and any
        // other length makes init throw InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(new String("REPLACE_WITH_KEY").getBytes(), "AES");

        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

        // Padding rounds the output up to the next 16-byte multiple, so a 20-byte input yields 32
        // bytes and a 16-byte input yields 32.
        return cipher.doFinal(src);
    }

    public static byte[] decrypt(byte[] src) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 偏移
        IvParameterSpec iv = new IvParameterSpec(new String("0102030405060708").getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(new String("REPLACE_WITH_KEY").getBytes(), "AES");

        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        // A wrong key, a wrong IV or corrupted input normally surfaces here as
        // BadPaddingException, which callers have to handle.
        return cipher.doFinal(src);
    }

}
