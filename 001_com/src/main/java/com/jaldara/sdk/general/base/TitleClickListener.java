/*
 * Routes clicks on the title bar's close and back images to the dialog activity's titleClose and
 * titleBack; other view ids are ignored.
 */
package com.jaldara.sdk.general.base;

import android.view.View;

import com.jaldara.sdk.R;

class TitleClickListener implements View.OnClickListener {
	final TitleDialogActivity activity;

	TitleClickListener(TitleDialogActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_titleview_titleclose_image:
			activity.titleClose();
			break;
		case R.id.olsdk_titleview_titleback_image:
			activity.titleBack();
			break;
		default:
			break;
		}
	}
}
