/*
 * Copies an order number to the system clipboard on long press and confirms with a toast.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 复制订单编号监听
 */
class OrderNumberLongClickListener implements View.OnLongClickListener {

	final UcenterPayRecordInfoActivity activity;
	/**
	 * Only element 0 is read, so the array must hold at least one entry.
	 */
	final String[] orderNumbers;
	
	OrderNumberLongClickListener(UcenterPayRecordInfoActivity activity, String[] orderNumbers) {
		this.activity = activity;
		this.orderNumbers = orderNumbers;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onLongClick(View v) {
		ClipboardManager c = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		c.setText(orderNumbers[0]);
		Toast.makeText(activity, "订单编号已复制！", Toast.LENGTH_LONG).show();
		// False reports the long click as not consumed, leaving further long-click handling to the
		// view.
		return false;
	}

}
