/*
 * Caches the title, subtitle, time and unread-icon views of one message row, kept in the row's tag
 * by MessageAdapter.
 */
package com.jaldara.sdk.business.msg;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息列表ViewHolder
 */
class MessageViewHolder {
	
	TextView title;
	TextView subtitle;
	TextView time;
	ImageView newMsgIcon;

	final MessageAdapter owner;

	MessageViewHolder(MessageAdapter messageAdapter) {
		this.owner = messageAdapter;
	}
}
