package com.jaldara.libs.core.store.impl;

import com.google.gson.Gson;
import com.jaldara.libs.core.security.AesStoreSecurity;

/**
 * 目录存储, 对象按JSON写入
 */
public class JsonStore extends SerializeStore {

	public JsonStore(String path, AesStoreSecurity security) {
		super(path, security);
	}

	@Override
	protected byte[] toBytes(Object object) throws Exception {
		return new Gson().toJson(object).getBytes("UTF-8");
	}

	@Override
	protected Object fromBytes(byte[] data, Class<?> type) throws Exception {
		return new Gson().fromJson(new String(data, "UTF-8"), type);
	}
}
