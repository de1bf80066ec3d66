/*
 * Lists bounds entries, each row showing amount, balance, description, an optional condition and a
 * time, with a card background chosen by the entry's state. Callers swap the list reference
 * through setBounds, and a null list counts as empty. Rows are recycled through a BoundsViewHolder
 * kept in the view's tag, so every property a row can change is set again on each bind.
 */
package com.jaldara.sdk.business.ucenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.BoundsBean;

import java.util.List;

class BoundsAdapter extends BaseAdapter {
	final UcenterBoundsFragment fragment;
	private List<BoundsBean> boundsList;
	public BoundsAdapter(UcenterBoundsFragment frag, List bounds) { 
		fragment=frag;
		this.boundsList = bounds;
	}

	/**
	 * Replaces the reference without copying or refreshing; the caller must call
	 * notifyDataSetChanged afterwards.
	 */
	public void setBounds(List<BoundsBean> bounds) {
		this.boundsList = bounds;
	}

	@Override
	public int getCount() {
		return boundsList != null ? boundsList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return boundsList != null ? boundsList.get(position) : null;
	}

	@Override
	public long getItemId(int position) { 
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BoundsViewHolder vHolder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the root layout params written in the item XML are
			// not applied.
			convertView = LayoutInflater.from(fragment.getContext()).inflate(
					R.layout.olsdk_ucenter_bound_item, null);
			vHolder = new BoundsViewHolder(this);
			vHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.olsdk_bound_content);
			vHolder.amountText = (TextView) convertView.findViewById(R.id.olsdk_bound_amount);
			vHolder.amountBalanceText = (TextView) convertView.findViewById(R.id.olsdk_bound_amount_blance);
			vHolder.descText = (TextView) convertView.findViewById(R.id.olsdk_bound_desc);
			vHolder.conditionText = (TextView) convertView.findViewById(R.id.olsdk_bound_condition);
			vHolder.setimeText = (TextView) convertView.findViewById(R.id.olsdk_bound_setime);
			convertView.setTag(vHolder);
		} else {
			vHolder = (BoundsViewHolder) convertView.getTag();
		}
		BoundsBean bean=boundsList.get(position);
		// Amounts arrive as strings and are parsed and then truncated toward zero, so "12.9" shows
		// as ￥12; a string that is not a number throws NumberFormatException.
		vHolder.amountText.setText("￥"+(int)Double.parseDouble(bean.getAmount()));
		vHolder.amountBalanceText.setText("余额:"+(int)Double.parseDouble(bean.getAmount_blance()));
		vHolder.setimeText.setText(bean.getSetime());
		// Visibility is set in both branches so a recycled row never keeps the previous entry's
		// state.
		if (TextUtils.isEmpty(bean.getConditoin())) {
			vHolder.conditionText.setVisibility(View.GONE);
		} else {
			vHolder.conditionText.setVisibility(View.VISIBLE);
		}
		vHolder.conditionText.setText(bean.getConditoin());
		vHolder.descText.setText(bean.getDesc());
		// Alpha is reset first because only the used state dims the card to 0.5; expiry is checked
		// before use, so an entry that is both gets the expired background at full opacity.
		vHolder.contentLayout.setAlpha(1.0f);
		if (bean.isOutedDate()) {
			vHolder.contentLayout.setBackgroundResource(R.drawable.expiredecard_bg);
		} else if (bean.isUsed()) {
			vHolder.contentLayout.setBackgroundResource(R.drawable.endecard_bg);
			vHolder.contentLayout.setAlpha(0.5f);
		} else {
			vHolder.contentLayout.setBackgroundResource(R.drawable.existecard_bg);
		}
		return convertView;
	}

}
