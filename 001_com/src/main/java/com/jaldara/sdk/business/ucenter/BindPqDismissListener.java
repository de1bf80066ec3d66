/*
 * When the popup closes, turns the arrow of the question row whose dropdown was last opened back
 * to pointing down. It reads owner.selectedIndex, and any value other than 1, 2 or 3 changes
 * nothing.
 */
package com.jaldara.sdk.business.ucenter;

import android.widget.PopupWindow;

import com.jaldara.sdk.R;

class BindPqDismissListener implements PopupWindow.OnDismissListener {

	final BindSecurityFragment owner;

	BindPqDismissListener(final BindSecurityFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onDismiss() {
		switch (owner.selectedIndex) {
		case 1:
			owner.question1Arrow
					.setImageResource(R.drawable.mzw_sdk_arrow_down);
			break;
		case 2:
			owner.question2Arrow
					.setImageResource(R.drawable.mzw_sdk_arrow_down);
			break;
		case 3:
			owner.question3Arrow
					.setImageResource(R.drawable.mzw_sdk_arrow_down);
			break;
		}

	}
}
