/*
 * Handles title bar taps for TitleDialogFragmentActivity: each tap first calls the activity's
 * hook, then close calls finishAllActivities on the application instance and back runs
 * onBackPressed.
 */
package com.jaldara.sdk.general.base;

import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;

class TitleFragmentClickListener implements View.OnClickListener {
	final TitleDialogFragmentActivity activity;

	TitleFragmentClickListener(TitleDialogFragmentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_titleview_close:
			activity.titleClose();
			MzwApplication.getInstance().finishAllActivities();
			break;
		case R.id.olsdk_titleview_back_img:
			activity.titleBack();
			activity.onBackPressed();
			break;
		default:
			break;
		}
	}
}
