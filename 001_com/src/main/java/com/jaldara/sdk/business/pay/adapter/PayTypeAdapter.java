/*
 * Lists payment methods as rows, each with an icon, a name, an optional tips badge and a selection
 * flag. The constructor loads the tray-in animation once, and every row's badge shares it. getView
 * fills each row. A non-empty tips string is shown animated, padded when it is one character, and
 * styled by the item's id. The row whose icon and name both match selectedType gets the
 * selected-flag image.
 */
package com.jaldara.sdk.business.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class PayTypeAdapter extends BaseAdapter {
	
	private List<AdapterItemPayType> items;
	private Context context;
	/**
	 * A single Animation instance is attached to every tips view. setFillAfter(true) keeps its
	 * final frame applied after it ends.
	 */
	private Animation animation;
	private AdapterItemPayType selectedType;
	
	
	public PayTypeAdapter(List<AdapterItemPayType> items, 
			Context context,AdapterItemPayType selectedType) {
		this.items = items;
		this.context = context;
		this.selectedType = selectedType;
		this.animation = AnimationUtils.loadAnimation(this.context, R.anim.mzw_anim_set_tray_in);
		this.animation.setFillAfter(true);
		
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.mzw_item_pay_method, null);

		}
		
		AdapterItemPayType item = items.get(position);
		
		ImageView ivPayMethod = (ImageView) convertView.findViewById(R.id.iv_pay_method);
		ImageView ivPaySelected = (ImageView) convertView.findViewById(R.id.iv_pay_selected);
		RelativeLayout rlPayTips = (RelativeLayout) convertView.findViewById(R.id.rl_pay_tips);
		TextView tvPayTips = (TextView) convertView.findViewById(R.id.tv_pay_tips);
		TextView tvPayMethod = (TextView) convertView.findViewById(R.id.tv_pay_method);
		
		
		ivPayMethod.setImageResource(item.getIcon());
		tvPayMethod.setText(item.getName());
		String tips = item.getTips();
		// Only a non-empty tips string fills the badge. With an empty string, the badge views keep
		// whatever the inflated layout gives them.
		if(!"".equals(tips)){
			tvPayTips.setAnimation(animation);
			// A one-character tip such as "5" gets two leading spaces and becomes "  5", which
			// widens the text inside the round badge.
			if(tips.length() == 1) {
				tips = "  "+tips;
			}
			tvPayTips.setText(tips);
			// The id "yeepay_debit" gets its own text color and background. Every other id uses
			// the mzw_circle_chongzhi background and keeps the layout's text color.
			if("yeepay_debit".equals(item.getId())){
				tvPayTips.setTextColor(context.getResources().getColor(R.color.mzw_changjingfu_bg_normal));
				rlPayTips.setBackgroundResource(R.drawable.mzw_circle_jundankuangkuai);
			} else {
				rlPayTips.setBackgroundResource(R.drawable.mzw_circle_chongzhi);
			}
		}
			
		if(this.selectedType != null){
			// Both the icon resource and the name must match, so two methods that share a name but
			// have different icons stay distinct.
			if(item.getIcon() == selectedType.getIcon() && item.getName().equals(selectedType.getName())) {
				ivPaySelected.setImageResource(R.drawable.mzw_selected_flag);
			}
		}
		
		
		return convertView;
	}

}
