package com.jaldara.libs.core.http;

/**
 * 请求失败: code为执行器的错误码(-8001状态码不在200-399, -8002未知方法, -8003无响应), status为HTTP状态码.
 */
public class HttpError extends Exception {

	public HttpError(int code, int status) {
		super("code:" + code + ",status:" + status);
	}
}
