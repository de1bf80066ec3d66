package com.jaldara.libs.base.datainterface.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表请求 (以匿名子类创建, 元素类型取自泛型参数T): 回复为JSON数组, 或带list/data数组的对象
 */
public class ListGetDao<L extends List<T>, T> extends AbstractGetDao<L> {

	private List<T> items = new ArrayList<T>();

	public ListGetDao(String url) {
		super(url);
	}

	public void setPageSize(int pageSize) {
		putParams("pagesize", pageSize);
	}

	public void setPageNum(int pageNum) {
		putParams("pagenum", pageNum);
	}

	@Override
	protected void parse(String text) throws Exception {
		JsonElement json = new JsonParser().parse(text);
		if (json.isJsonObject())
			json = json.getAsJsonObject().has("list") ? json.getAsJsonObject().get("list") : json.getAsJsonObject().get("data");
		items = new ArrayList<T>();
		if (json != null && json.isJsonArray())
			for (JsonElement e : json.getAsJsonArray())
				items.add(gson().<T>fromJson(e, TypeToken.get(typeArgument(1)).getType()));
	}

	public int getItemSize() {
		return items.size();
	}

	public T getItem(int index) {
		return items.get(index);
	}

	public List<T> getItems() {
		return items;
	}
}
