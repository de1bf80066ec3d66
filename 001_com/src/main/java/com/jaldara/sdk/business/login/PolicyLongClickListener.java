package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.view.View;

/**
 * Consumes every long press on the policy page.
 */
class PolicyLongClickListener implements View.OnLongClickListener {

	PolicyLongClickListener(Activity activity) {
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
