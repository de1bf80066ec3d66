package com.jaldara.libs.base.datainterface.impl;

import java.lang.reflect.Type;

/**
 * 单个对象的请求: 回复JSON解析为T (String时为原文)
 */
public class BasicGetDao<T> extends AbstractGetDao<T> {

	private Type type;

	private T item;

	public BasicGetDao(String url) {
		super(url);
	}

	public BasicGetDao(String url, Class<T> type) {
		super(url);
		this.type = type;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parse(String text) throws Exception {
		Type t = type != null ? type : typeArgument(0);
		item = (T) (t == String.class || t == Object.class ? text : gson().fromJson(text, t));
	}

	public T getItem() {
		return item;
	}
}
