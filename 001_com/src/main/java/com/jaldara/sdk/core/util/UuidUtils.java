/*
 * Returns a new random UUID in its standard hyphenated string form.
 */
package com.jaldara.sdk.core.util;

import java.util.UUID;

/**
 * UUID生成工具类
 */
public class UuidUtils {
    /**
     * 随机生成UUID
     * @return
     */
    public static String randomUuid(){
        return UUID.randomUUID().toString();
    }
}
