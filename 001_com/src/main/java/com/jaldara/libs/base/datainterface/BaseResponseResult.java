/*
 * Response holder that exposes a single integer code, read-only here, and prints it in toString.
 */
package com.jaldara.libs.base.datainterface;

public class BaseResponseResult {

    private int code;

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "BaseResponseResult [code=" + this.code + "]";
    }
}
