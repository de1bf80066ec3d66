package com.jaldara.sdk.business.ucenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.doman.ListViewData;
import com.jaldara.sdk.general.view.views.ViewCache;

/**
 * UcenterFragment 的列表适配器（原混淆名 aa），逐行显示 datas 的图标、标题和副标题
 */
class UcenterItemAdapter extends BaseAdapter {
	final UcenterFragment fragment;

	UcenterItemAdapter(UcenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.mzw_sdk_item_ucenter_menu, parent, false);
		}
		ListViewData item = (ListViewData) getItem(position);
		((ImageView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_ucenter_lefticon)).setImageResource(item.getIconRes());
		((TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_ucenter_item_text)).setText(item.getTitle());
		((TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_ucenter_item_msg)).setText(item.getSubtitle());
		return convertView;
	}
}
