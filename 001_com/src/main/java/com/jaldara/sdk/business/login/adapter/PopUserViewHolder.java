/*
 * Caches the avatar, name, time and delete views of one login pop-up row, kept in the row's tag so
 * PopUserAdapter can refill reused rows without new lookups.
 */
package com.jaldara.sdk.business.login.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 弹出列表ViewHolder
 */
class PopUserViewHolder {
	
	public ImageView avatar;
	public TextView username;
	public TextView time;
	public ImageButton deleteButton;

	final PopUserAdapter owner;

	PopUserViewHolder(PopUserAdapter popUserAdapter) {
		this.owner = popUserAdapter;
	}
}
