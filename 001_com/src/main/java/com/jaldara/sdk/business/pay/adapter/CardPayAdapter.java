/*
 * List adapter that renders pay-method items as icon-and-name rows. It highlights the row whose
 * name matches the selected item given at construction. Nothing in this class changes the
 * selection or the checkable mode after construction.
 */
package com.jaldara.sdk.business.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.domain.AdapterItemCardPay;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class CardPayAdapter extends BaseAdapter {
	private List<AdapterItemCardPay> items;
	private Context context;
	/**
	 * When false, the icon is hidden and a selected row gets only the pressed background. When
	 * true, a selected row also swaps its icon for the item's select icon.
	 */
	private boolean checkable;
	private AdapterItemCardPay selectedItem;

	public CardPayAdapter(List<AdapterItemCardPay> items, Context context,
			boolean checkable, AdapterItemCardPay selectedItem) {
		super();
		this.items = items;
		this.context = context;
		this.checkable = checkable;
		this.selectedItem = selectedItem;

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view has no position to request from
		// getView.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so layout attributes on the row's root element are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mzw_item_grid_pay_card_method, null);

		}
		final AdapterItemCardPay item = items.get(position);
		ImageView icon = (ImageView) convertView
				.findViewById(R.id.iv_pay_method);
		TextView text = (TextView) convertView.findViewById(R.id.tv_pay_method);
		icon.setImageResource(item.getIcon());
		text.setText(item.getName());
		if(!checkable){
			icon.setVisibility(View.GONE);
		}
		
		// Selection is matched by name, not by identity, so every item sharing the selected name
		// is highlighted.
		if (selectedItem != null && selectedItem.getName().equals(item.getName())) {
			text.setTextColor(Color.WHITE);
			if(!checkable){
				convertView
				.setBackgroundResource(R.drawable.mzw_sub_button_bg_p);
			}else{
				icon.setImageResource(item.getSelectIcon());
				convertView
				.setBackgroundResource(R.drawable.mzw_sub_button_bg_p);
			}

		}
		return convertView;
	}

}
