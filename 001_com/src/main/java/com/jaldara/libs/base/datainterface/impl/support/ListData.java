package com.jaldara.libs.base.datainterface.impl.support;

import java.util.List;

/**
 * 列表和条数, 按JSON上传
 */
public class ListData<T> {
	private int count;
	private List<T> list;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
