/*
 * Static helpers that hash text to lowercase hex, build the request signature from a URL and its
 * parameters, and decode Base64 response text through a pairwise byte transform. sign feeds
 * digestWithCharset twice, and both digest methods format their output with toHex.
 */
package com.jaldara.libs.base.datainterface.impl;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

public class DigestUtils {
    private static final char[] emptyChars = {};
    protected static char[] hexDigits = {'0',
            '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};

    public static String digest(String src) {
        // Uses the platform default charset for the bytes; any failure is printed and yields an
        // empty string instead of an exception.
        String ret = "";
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            messagedigest.update(src.getBytes());
            ret = toHex(messagedigest.digest());
        } catch (Throwable e) {
            ret = "";
            e.printStackTrace();
        }
        return ret;
    }

    public static String digestWithCharset(String srcStr, String charset) {
        String ret = "";
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            messagedigest.update(srcStr.getBytes(charset));
            ret = toHex(messagedigest.digest());
        } catch (Throwable e) {
            ret = "";
            e.printStackTrace();
        }
        return ret;
    }

    public static byte[] decodeBytes(byte[] bytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Consumes input in pairs: after a fixed offset is subtracted from each byte, the first
        // supplies the high four bits and the second the low four bits of one output byte. The
        // input length must be even, or bytes[i + 1] runs past the end.
        for (int i = 0; i < bytes.length; i += 2) {
            byte b = (byte) ((bytes[i] - 120 << 4) + (bytes[(i + 1)] - 122 & 0xF));
            baos.write(b);
        }
        return baos.toByteArray();
    }

    public static String decodeString(String string) {
        try {
            byte[] bt = decodeBytes(org.apache.commons.codec.binary.Base64.decodeBase64(string));
            return new String(bt);
        } catch (Exception localException) {
            throw localException;
        }
    }

    /**
     * 请求签名: digest(digest(host+path) + 除key外的参数串)
     */
    public static String sign(String url, Map<String, Object> params) {
        StringBuilder buf = new StringBuilder();
        try {
            // The key entry is skipped, so a map that already carries a signature signs the same.
            // Pairs join in map iteration order with URL-encoded values, so {a=1, b=x y} gives
            // a=1&b=x+y.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!entry.getKey().equals("key")) {
                    buf.append(buf.length() > 0 ? "&" : "").append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            URI uri = new URI(url);
            return digestWithCharset(digestWithCharset(uri.getHost() + uri.getPath(), "UTF-8") + buf, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toHex(byte[] data) {
        StringBuilder buf = new StringBuilder(data.length * 2);
        // Emits two lowercase hex characters per byte, high nibble first; masking avoids sign
        // extension, so byte -1 becomes ff and 0x3F becomes 3f.
        for (int i = 0; i < data.length; i++) {
            buf.append(hexDigits[((data[i] & 0xF0) >>> 4)]);
            buf.append(hexDigits[(data[i] & 0xF)]);
        }
        return buf.toString();
    }
}
