/*
 * Supplies the security-question choices for the drop-down list, reading them from the fragment
 * class's static mQuestion list and showing each entry's value text in a single text view.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldara.sdk.general.view.views.ViewCache;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;
import com.jaldara.sdk.R;

class SecretQuestionAdapter extends BaseAdapter {
	final UcenterBindQuestionFragment fragment;
	
	SecretQuestionAdapter(UcenterBindQuestionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return UcenterBindQuestionFragment.mQuestion.size();	//安全问题的个数
	}

	@Override
	public Object getItem(int position) {
		return UcenterBindQuestionFragment.mQuestion.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from parsing each entry's key as a number, so key "3" gives id 3; a non-numeric
		// key throws NumberFormatException.
		return Long.valueOf(((BindPqListItemData) UcenterBindQuestionFragment.mQuestion.get(position)).getKey());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated with the fragment's relyActivity as context only when no recycled view
		// is supplied.
		if (convertView == null) {
			// 获取LayoutInflater，给每个下拉项加载布局
			convertView = LayoutInflater.from(fragment.relyActivity).inflate(R.layout.mzw_sdk_payment_bonus_activity, parent, false);
		}
		BindPqListItemData data = (BindPqListItemData) getItem(position);
		TextView textView = (TextView) ViewCache.findCachedView(convertView, android.R.id.text1);
		textView.setText(data.getValue());
		return convertView;
	}

}
