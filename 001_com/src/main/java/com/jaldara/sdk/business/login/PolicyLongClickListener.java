package com.jaldara.sdk.business.login;

import android.view.View;

/**
 * Consumes every long press on the policy page.
 */
class PolicyLongClickListener implements View.OnLongClickListener {

	final PrivacypolicyActiviy activity;

	PolicyLongClickListener(PrivacypolicyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
