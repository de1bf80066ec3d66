/*
 * Generic list adapter base that holds a context and a replaceable item list, reports a null list
 * as empty and uses each item's position as its id, leaving getView to subclasses.
 */
package com.jaldara.sdk.business.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	
	protected Context context;
	protected List<T> items;
	
	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}
	
	@SuppressWarnings("unchecked")
	protected <V> V findView(View view, int id) {
		return (V) view.findViewById(id);
	}

	/**
	 * The list is swapped by reference, and notifyDataSetChanged makes attached list views redraw
	 * with it.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
