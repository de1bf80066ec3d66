package com.jaldara.sdk.core.http;

/**
 * 请求结果回调，status大于0表示成功。
 */
public interface Callback<T> {

	public void onResult(int status, T result);
}
