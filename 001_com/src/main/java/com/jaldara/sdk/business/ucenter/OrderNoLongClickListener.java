/*
 * Long-press handler for the order number on the detail screen. It copies the first field of the
 * split order info to the clipboard and shows a toast. Returning false leaves the long click
 * unconsumed.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.ClipboardManager;
import android.view.View;
import android.view.View.OnLongClickListener;

class OrderNoLongClickListener implements OnLongClickListener {
	final UcenterPayRecordInfoActivity activity;
	final String[] orderInfoParts;

	OrderNoLongClickListener(UcenterPayRecordInfoActivity activity, String[] orderInfoParts) {
		this.activity = activity;
		this.orderInfoParts = orderInfoParts;
	}

	@Override
	public boolean onLongClick(View view) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
		clipboard.setText(orderInfoParts[0]);
		activity.showToast("订单编号已复制");
		return false;
	}
}
