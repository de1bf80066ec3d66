/*
 * Lists reply entries as rows, each inflated from the admin reply layout and showing only the
 * reply text. A null list is treated as empty by the count, item and id methods.
 */
package com.jaldara.sdk.business.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.domain.AdapterItemFeedBackReply;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;

public class MyFeedBackAnswerAdapter extends BaseAdapter {
	/** 数据源 */
	private List<AdapterItemFeedBackReply> mFeedBackReplys;

	/** 上下文 */
	private Context mContext;

	public MyFeedBackAnswerAdapter(Context mContext, List<AdapterItemFeedBackReply> mFeedBackReplys) {
		super();
		this.mContext = mContext;
		this.mFeedBackReplys = mFeedBackReplys;
	}

	@Override
	public int getCount() {
		return mFeedBackReplys == null ? 0 : mFeedBackReplys.size();
	}

	@Override
	public Object getItem(int position) {
		return mFeedBackReplys == null ? null : mFeedBackReplys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mFeedBackReplys == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final AdapterItemFeedBackReply data = mFeedBackReplys.get(position);

		if (convertView == null) {
			// Every row uses the admin layout, whatever the reply's admin id is.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.queue_item_reply_admin, parent, false);
		}

		ImageView mHeadIcon = (ImageView) ViewCache.findCachedView(convertView, R.id.item_reply_icon);
		// The reply text is set as plain text here, so any HTML tags in it show as written, unlike
		// the HTML parsing in MyFeedBackAdapter.
		TextView mReplyContent = (TextView) ViewCache.findCachedView(convertView, R.id.item_reply_content);

		// 填充数据
		mReplyContent.setText(data.getReply_content());

		return convertView;
	}

}
