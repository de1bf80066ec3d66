/*
 * Builds the user-center menu rows from the owner fragment's items list. It reads that list on
 * every call rather than keeping a copy, so changes to it show after notifyDataSetChanged.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.general.view.doman.ListViewData;
import com.jaldara.sdk.general.view.views.ViewCache;
import com.jaldara.sdk.R;

class UcenterMenuAdapter extends BaseAdapter {
	final UcenterMenuFragment owner;

	UcenterMenuAdapter(UcenterMenuFragment owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is the entry's type, not its position, so each id stays tied to a menu
		// action rather than to a slot.
		return ((ListViewData) owner.items.get(position)).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Icon, title and subtitle are set on every call, so a recycled row never keeps the
			// values of the item it showed before.
			convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.mzw_sdk_item_ucenter_menu, parent, false);
		}

		ListViewData item = (ListViewData) getItem(position);
		((ImageView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_ucenter_lefticon)).setImageResource(item.getIconRes());
		((TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_ucenter_item_text)).setText(item.getTitle());
		((TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_ucenter_item_msg)).setText(item.getSubtitle());

		return convertView;
	}
}
