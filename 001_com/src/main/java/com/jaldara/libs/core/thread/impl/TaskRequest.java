package com.jaldara.libs.core.thread.impl;

import com.jaldara.libs.core.thread.ResponseHandler;

import java.util.Map;

/**
 * HttpTask的请求: 地址, 参数, 方式(1 GET, 2 POST), 处理响应的handler; 执行后带回响应内容.
 */
public class TaskRequest {
	Map<String, Object> params;
	ResponseHandler handler;
	int type;
	String url;
	byte[] responseBytes;

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setHandler(ResponseHandler handler) {
		this.handler = handler;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public byte[] getResponseBytes() {
		return responseBytes;
	}
}
