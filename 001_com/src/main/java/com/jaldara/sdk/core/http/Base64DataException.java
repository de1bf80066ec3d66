package com.jaldara.sdk.core.http;

import java.io.IOException;

/**
 * 解码Base64数据异常。
 */
public class Base64DataException extends IOException {

    /**
     * Connstructs a new <code>Base64DataException</code>.
     * 
     * @param detailMessage The detail message for the exception.
     */
    public Base64DataException(String detailMessage) {
        // An IOException subtype, so callers reading streams can catch it with other I/O errors.
        super(detailMessage);
    }
}
