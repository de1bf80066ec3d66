/*
 * Dialog button handler for PayMainActivity that shows a short toast saying the network connection
 * failed, whichever button was pressed.
 */
package com.jaldara.sdk.business.pay;

import android.content.DialogInterface;
import android.widget.Toast;

class NetworkFailToastClickListener implements DialogInterface.OnClickListener {
	final PayMainActivity activity;

	NetworkFailToastClickListener(PayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity, "联网失败", Toast.LENGTH_SHORT).show();
	}
}
