package com.jaldara.sdk.general.base;

import android.view.View;

/**
 * 屏蔽网页的长按
 */
class WebLongClickListener implements View.OnLongClickListener {

	final BaseWebActivity activity;

	WebLongClickListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
