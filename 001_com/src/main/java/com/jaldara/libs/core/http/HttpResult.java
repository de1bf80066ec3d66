package com.jaldara.libs.core.http;

import java.util.HashMap;

/**
 * 响应: 状态码, 解析后的数据和响应头.
 */
public class HttpResult<T> {
	private int statusCode;
	private T data;
	private HashMap<String, String> headers;

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public HashMap<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}
}
