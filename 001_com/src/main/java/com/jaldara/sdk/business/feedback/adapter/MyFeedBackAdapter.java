/*
 * Binds the user's submitted feedback entries to rows, each showing the date, a coloured state
 * text, the question and a collapsible block of replies. getView clears and rebuilds the reply
 * block on every bind, one view per reply from createReplyView, and starts it collapsed. Tapping a
 * row expands the replies; when the application reports a reply total above zero, it also stores
 * that total in preferences, updates the FeedBackActivity titles and broadcasts a "tips_red"
 * intent. A reply's own button hands that reply to the ReplyListener given at construction.
 */
package com.jaldara.sdk.business.feedback.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.FeedBackActivity;
import com.jaldara.sdk.business.feedback.domain.AdapterItemFeedBack;
import com.jaldara.sdk.business.feedback.domain.AdapterItemFeedBackReply;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackAdapter extends BaseAdapter {
	/** 数据源 */
	private List<AdapterItemFeedBack> mFeedBackBeans;

	/** 上下文 */
	Context mContext;

	/**
	 * May be null, in which case taps on a reply button are ignored.
	 */
	public ReplyListener mReplyListener;

	/** 点击某条回复的“回复”按钮 */
	public interface ReplyListener {
		void onReplyItemClick(AdapterItemFeedBackReply reply);
	}

	public MyFeedBackAdapter(Context mContext, List<AdapterItemFeedBack> mFeedBackBeans, ReplyListener mReplyListener) {
		super();
		this.mContext = mContext;
		this.mFeedBackBeans = mFeedBackBeans;
		this.mReplyListener = mReplyListener;
	}

	private View createReplyView(final AdapterItemFeedBackReply data, boolean normalReply) {
		// The admin id string is parsed as an int; values above zero use the admin reply layout,
		// and zero or less use the user layout.
		int resource = Integer.valueOf(data.getAdminid()) > 0 ? R.layout.queue_item_reply_admin
				: R.layout.queue_item_reply_user;
		View replyItem = LayoutInflater.from(mContext).inflate(resource, null);
		Button btun = (Button) replyItem.findViewById(R.id.queue_item_reply);
		btun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mReplyListener != null) {
					mReplyListener.onReplyItemClick(data);
				}

			}
		});
		View split_line = replyItem.findViewById(R.id.split_line);
		// Callers pass true for every reply but the last, so the divider appears only between
		// replies.
		split_line.setVisibility(normalReply ? View.VISIBLE : View.GONE);
		inflateReplyView(replyItem, data);
		// The tag holds the reply so the view can be mapped back to its data.
		replyItem.setTag(data);
		return replyItem;
	}

	private void inflateReplyView(View replyItem, AdapterItemFeedBackReply data) {
		// 填充内容
		TextView reply_content = (TextView) replyItem.findViewById(R.id.item_reply_content);
		// The reply text is parsed as HTML, so tags in it render as formatting instead of showing
		// as text.
		reply_content.setText(Html.fromHtml(data.getReply_content()));
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested from getView then.
		return mFeedBackBeans == null ? 0 : mFeedBackBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mFeedBackBeans == null ? null : mFeedBackBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mFeedBackBeans == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final AdapterItemFeedBack data = mFeedBackBeans.get(position);
		List<AdapterItemFeedBackReply> mReplyList = data.getReply();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.queue_item, parent, false);
		}

		TextView mQuestDate = (TextView) ViewCache.findCachedView(convertView, R.id.feedback_examine_time);
		TextView mQuestState = (TextView) ViewCache.findCachedView(convertView, R.id.feedback_state);
		final LinearLayout mReplyContent = (LinearLayout) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_feedback_reply_content);
		final ImageView mReplySwitch = (ImageView) ViewCache.findCachedView(convertView, R.id.reply_switch);
		TextView mQuestDesc = (TextView) ViewCache.findCachedView(convertView, R.id.feedback_content);

		// Rows are recycled, so reply views and expanded state left from a previous item are
		// cleared before rebinding.
		mReplyContent.removeAllViews();
		mReplyContent.setVisibility(View.GONE);
		mReplySwitch.setImageResource(R.drawable.arr_down);

		// 填充数据
		mQuestDate.setText(data.getDate());
		// Only a state equal to this exact literal gets the notReply colour; any other value, null
		// included, gets haveReply.
		if ("未回复".equals(data.getFeedBackState()))
			mQuestState.setTextColor(mContext.getResources().getColor(R.color.mzw_fb_notReply));
		else
			mQuestState.setTextColor(mContext.getResources().getColor(R.color.mzw_fb_haveReply));
		mQuestState.setText(data.getFeedBackState());
		mQuestDesc.setText(data.getFeedBackQuestion());
		if (mReplyList == null) {
			mReplyList = new ArrayList<AdapterItemFeedBackReply>();
		}
		// The arrow shows only when there are replies, and the click listener checks it to decide
		// whether expanding is allowed.
		if (mReplyList.size() > 0) {
			mReplySwitch.setVisibility(View.VISIBLE);
		} else {
			mReplySwitch.setVisibility(View.GONE);
		}

		for (int i = 0; i < mReplyList.size(); i++) {
			AdapterItemFeedBackReply itemData = mReplyList.get(i);
			// With three replies, indexes 0 and 1 get a divider and index 2 does not.
			if (i < mReplyList.size() - 1) {
				mReplyContent.addView(createReplyView(itemData, true));
			} else {
				mReplyContent.addView(createReplyView(itemData, false));
			}
		}
		if (mReplyContent.getChildCount() > 0) {
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mReplyContent.getVisibility() == View.GONE) {
					// A row without replies has a hidden arrow, so taps on it leave the block
					// collapsed.
					if (mReplySwitch.getVisibility() == View.VISIBLE) {
						mReplyContent.setVisibility(View.VISIBLE);
						mReplySwitch.setImageResource(R.drawable.arr_up);
						// 缓存回复个数
						if (MzwApplication.getInstance().getReplyTotal() > 0) {
							// This path casts mContext to FeedBackActivity, so it needs that
							// Activity as the context; the total is saved under file "mzw_spf",
							// key "feedback_replytotal".
							PrefsHelper.savePrefInt(mContext, "mzw_spf", "feedback_replytotal",
									MzwApplication.getInstance().getReplyTotal());
							((FeedBackActivity) mContext).modifyTitles(0);
							Intent intent = new Intent();
							intent.setAction("tips_red");
							mContext.sendBroadcast(intent);
						}
					}
				} else {
					// Expanded state lives on the recycled view and is reset to collapsed in
					// getView.
					mReplyContent.setVisibility(View.GONE);
					mReplySwitch.setImageResource(R.drawable.arr_down);
				}
			}
		});
		return convertView;
	}

	public List<AdapterItemFeedBack> getmFeedBackBeans() {
		return mFeedBackBeans;
	}

	public void setmFeedBackBeans(List<AdapterItemFeedBack> mFeedBackBeans) {
		// The new list is not displayed until notifyDataSetChanged is called.
		this.mFeedBackBeans = mFeedBackBeans;
	}

}
