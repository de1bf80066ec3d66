/*
 * On a message row tap, looks up the message by position in the fragment's msgBeans list, then
 * records its id and opens its URL through the fragment, skipping null entries.
 */
package com.jaldara.sdk.business.msg;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.msg.domain.MsgBean;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageFragment fragment;
	
	MessageItemClickListener(MessageFragment messageFragment) {
		this.fragment = messageFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MsgBean msg = fragment.msgBeans.get(position);
		if (msg != null) {
			fragment.recordId(msg.getId());
			fragment.startDetail(msg.getUrl());
		}
	}

}
