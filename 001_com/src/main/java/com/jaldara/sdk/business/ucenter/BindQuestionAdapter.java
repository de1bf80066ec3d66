/*
 * Feeds the static question list UcenterBindQuestionActivity.mQuestion to a list view, one text
 * row per entry. Count, items and rows all read that shared list at call time, so after it changes
 * the view refreshes only once notifyDataSetChanged is called on this adapter.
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

class BindQuestionAdapter extends BaseAdapter {
	final UcenterBindQuestionActivity fragment;
	BindQuestionAdapter(UcenterBindQuestionActivity frag){
		fragment=frag;
	}
	@Override
	public int getCount() { 
		
		return UcenterBindQuestionActivity.mQuestion.size();
	}

	@Override
	public Object getItem(int position) { 
		return UcenterBindQuestionActivity.mQuestion.get(position);
	}

	@Override
	public long getItemId(int position) { 
		// The row id is the entry's key passed through Long.valueOf rather than the position.
		return Long.valueOf(((BindPqListItemData) UcenterBindQuestionActivity.mQuestion.get(position)).getKey());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		if (convertView == null) {
		        // Only a new row is inflated; passing the parent with attachToRoot false gives it
		        // the parent's layout params while leaving attachment to the list.
		        convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.mzw_sdk_bind_question_list_item, parent, false);
		    }
		BindPqListItemData sp = (BindPqListItemData) getItem(position);
		// Only text1 is filled, with the entry's value, and the same call serves fresh and
		// recycled rows.
		TextView tv = (TextView)ViewCache.findCachedView(convertView,android.R.id.text1);
		tv.setText(sp.getValue());
		return convertView;
	}

	
}
