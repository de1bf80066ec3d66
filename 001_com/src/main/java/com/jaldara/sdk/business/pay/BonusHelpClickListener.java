/*
 * Opens CommonHelpActivity with a title and topic key chosen from the bonus screen's showType.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.help.CommonHelpActivity;
import com.jaldara.sdk.R;

class BonusHelpClickListener implements View.OnClickListener {
	/**
	 * 外部Activity
	 */
	final PayBonusActivity activity;

	/**
	 * @param activity
	 *            外部Activity
	 */
	BonusHelpClickListener(PayBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommonHelpActivity.class);
		// Only a showType of 1 selects the bonus title and "bonus"; 0 and every other value fall
		// through to the ecard title and "ecard".
		if (activity.showType == 1) {
			intent.putExtra("help_title", activity.getString(R.string.mzw_sdk_bonus_help_title));
			intent.putExtra("help_act", "bonus");
		} else {
			intent.putExtra("help_title", activity.getString(R.string.mzw_sdk_ecard_help_title));
			intent.putExtra("help_act", "ecard");
		}
		activity.startActivity(intent);
	}
}
