package com.jaldara.libs.base.datainterface.impl.support;

import com.google.gson.reflect.TypeToken;
import com.jaldara.libs.base.datainterface.impl.AbstractGetDao;

import java.lang.reflect.Type;

/**
 * 回复为ResponseResult的请求 (以匿名子类创建): 业务code由调用者读取, 元素类型取自泛型参数T
 */
public class SupportV4GetDao<R extends ResponseResult<T>, T> extends AbstractGetDao<R> {

	private ResponseResult<T> response;

	public SupportV4GetDao(String url) {
		super(url);
	}

	@Override
	protected boolean isError(String code) {
		return false;
	}

	@Override
	protected void parse(String text) throws Exception {
		Type type = TypeToken.getParameterized(ResponseResult.class, typeArgument(1)).getType();
		response = gson().fromJson(text, type);
	}

	public int getCode() {
		return response == null ? 0 : response.getCode();
	}

	public int getItemSize() {
		return response == null || response.getData() == null ? 0 : response.getData().size();
	}

	public T getItem(int index) {
		return response.getData().get(index);
	}
}
