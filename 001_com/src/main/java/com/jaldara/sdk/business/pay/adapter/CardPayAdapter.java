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
import com.jaldara.sdk.business.pay.domain.CardPayItem;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class CardPayAdapter extends BaseAdapter {
	private List<CardPayItem> items;
	private Context context;
	private boolean checkable;
	private CardPayItem selectedItem;

	public CardPayAdapter(List<CardPayItem> items, Context context,
			boolean checkable, CardPayItem selectedItem) {
		super();
		this.items = items;
		this.context = context;
		this.checkable = checkable;
		this.selectedItem = selectedItem;

	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.olsdk_pay_cardpay_item, null);

		}
		final CardPayItem item = items.get(position);
		ImageView icon = (ImageView) convertView
				.findViewById(R.id.olsdk_pay_icon);
		TextView text = (TextView) convertView.findViewById(R.id.olsdk_pay_text);
		icon.setImageResource(item.getIcon());
		text.setText(item.getName());
		if(!checkable){
			icon.setVisibility(View.GONE);
		}
		
		if (selectedItem != null && selectedItem.getName().equals(item.getName())) {
			text.setTextColor(Color.WHITE);
			if(!checkable){
				convertView
				.setBackgroundResource(R.drawable.paycard_selected);
			}else{
				icon.setImageResource(item.getSelectIcon());
				convertView
				.setBackgroundResource(R.drawable.paycard_selected);
			}

		}
		return convertView;
	}

}
