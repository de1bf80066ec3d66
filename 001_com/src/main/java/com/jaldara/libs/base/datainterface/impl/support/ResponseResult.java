package com.jaldara.libs.base.datainterface.impl.support;

import java.util.List;

/**
 * 带业务状态码与结果列表的回复
 */
public class ResponseResult<T> {
	private int code;
	private String msg;
	private List<T> data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<T> getData() {
		return data;
	}
}
