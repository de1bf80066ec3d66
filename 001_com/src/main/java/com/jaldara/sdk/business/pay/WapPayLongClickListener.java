package com.jaldara.sdk.business.pay;

import android.view.View;

/**
 * 屏蔽支付页面的长按
 */
class WapPayLongClickListener implements View.OnLongClickListener {
	final WapPayActivity activity;

	WapPayLongClickListener(WapPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
