/*
 * Supplies the rows of the security-question dropdown, one per entry in the static
 * BindSecurityFragment.allQuestions, each showing the question's value text. The list is read on
 * every call, so after that field is replaced the next row lookup sees the new list.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.ViewCache;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;

class BindPqAdapter extends BaseAdapter {

	final BindSecurityFragment owner;

	BindPqAdapter(final BindSecurityFragment fragment) {
		owner = fragment;
	}

	@Override
	public int getCount() {
		return BindSecurityFragment.allQuestions.size();
	}

	@Override
	public Object getItem(int position) {
		return BindSecurityFragment.allQuestions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the question key, passed through Long.valueOf, as the row id.
		return Long.valueOf(BindSecurityFragment.allQuestions.get(position)
				.getKey());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; a new one is inflated from the owner's activity only
		// when none is offered.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.activity).inflate(
					R.layout.mzw_sdk_bind_question_list_item, parent, false);
		}
		BindPqListItemData answerData = (BindPqListItemData) getItem(position);
		TextView lText = (TextView) ViewCache.findCachedView(convertView, android.R.id.text1);
		lText.setText(answerData.getValue());
		return convertView;
	}
}
