/*
 * Renders MessageFragment's message list, with each row showing a type-prefixed title, subtitle,
 * formatted creation time and an unread marker. Rows are reused through a MessageViewHolder kept
 * in the view's tag. A row counts as read when the fragment's clickLs contains the message id.
 */
package com.jaldara.sdk.business.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.msg.domain.MsgBean;

import java.util.List;

class MessageAdapter extends BaseAdapter {

	final MessageFragment fragment;
	private List<MsgBean> messages;
	
	MessageAdapter(MessageFragment messageFragment) {
		this.fragment = messageFragment;
	}

	/**
	 * Only replaces the list; notifyDataSetChanged must be called separately for the list view to
	 * refresh.
	 */
	public void setMessages(List<MsgBean> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getContext()).inflate(
					R.layout.mzw_sdk_item_message_listview, null);
			holder = new MessageViewHolder(MessageAdapter.this);
			holder.title = (TextView) convertView
					.findViewById(R.id.mzw_sdk_item_message_listview_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.mzw_sdk_item_message_listview_subtitle);
			holder.time = (TextView) convertView
					.findViewById(R.id.mzw_sdk_item_message_listview_time);
			holder.newMsgIcon = (ImageView) convertView
					.findViewById(R.id.mzw_sdk_item_message_listview_left_icon_tips);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		MsgBean msgBean = messages.get(position);
		String type = msgBean.getNotice_type();
		// Notice type "1" gets the 【活动】 prefix and "2" gets 【更新】, and any other value, null
		// included, gets 【系统】; e.g. type "2" with title "v2" shows 【更新】v2.
		String title = "1".equals(type) ? "【活动】" + msgBean.getTitle()
				: ("2".equals(type) ? "【更新】" + msgBean.getTitle() : "【系统】"
						+ msgBean.getTitle());
		holder.title.setText(title);
		holder.subtitle.setText(" " + msgBean.getSubtitle());
		// ctime is given in seconds
		holder.time.setText(" "
				+ MessageFragment.convert2String(Long.valueOf(msgBean.getCtime()) * 1000L));
		// Both branches set the visibility, so a reused row never keeps the marker state of its
		// previous message.
		if (!fragment.clickLs.contains(msgBean.getId())) {
			holder.newMsgIcon.setVisibility(View.VISIBLE);
		} else {
			holder.newMsgIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

}
