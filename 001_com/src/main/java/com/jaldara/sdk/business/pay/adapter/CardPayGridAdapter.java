/*
 * Feeds a grid of card payment options, inflating one cell per item with its icon and name. The
 * constructor takes the list, whether icons are shown and the initial selection. getView fills
 * each cell and highlights the one whose name equals the selected item's name.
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
public class CardPayGridAdapter extends BaseAdapter {
	
	private List<AdapterItemCardPay> items;
	private Context context;
	/**
	 * Matched by name only, so two items with the same name would both be highlighted; null means
	 * no cell is highlighted.
	 */
	private AdapterItemCardPay selectedItem;
	private boolean showIcon;
	
	
	public CardPayGridAdapter(List<AdapterItemCardPay> items, 
			Context context,boolean showIcon,AdapterItemCardPay selectedItem) {
		this.items = items;
		this.context = context;
		this.showIcon = showIcon;
		this.selectedItem = selectedItem;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		return items == null?0:this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items == null?null:this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mzw_item_grid_pay_card_method, null);

		}
		
		AdapterItemCardPay item = items.get(position);
		
		ImageView ivPayCardLogo = (ImageView) convertView.findViewById(R.id.iv_pay_method);
		TextView tvPayCardName = (TextView) convertView.findViewById(R.id.tv_pay_method);
		
		ivPayCardLogo.setImageResource(item.getIcon());
		tvPayCardName.setText(item.getName());
		
		// With icons off, the logo view is set to GONE so it takes no space in the cell, even
		// though its image was set above.
		if(!this.showIcon) {
			ivPayCardLogo.setVisibility(View.GONE);
		}
		
		// The highlighted cell gets white text and the pressed background. When icons are shown,
		// its logo also switches to the item's selected icon.
		if(this.selectedItem!=null && selectedItem.getName().equals(item.getName())) {
			tvPayCardName.setTextColor(Color.WHITE);
			if(!this.showIcon){
				convertView.setBackgroundResource(R.drawable.mzw_sub_button_bg_p);
			} else {
				ivPayCardLogo.setImageResource(item.getSelectIcon());
				convertView.setBackgroundResource(R.drawable.mzw_sub_button_bg_p);
			}
		}
		
		return convertView;
	}

}
