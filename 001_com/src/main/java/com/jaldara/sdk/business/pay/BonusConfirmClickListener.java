/*
 * Confirms the bonus screen by putting a bonus under "bounds" in the activity's own launching
 * intent. It takes the latest tapped choice when an item was tapped and the earlier selection
 * otherwise. It then sets result code 151 for showType 0 or 153 for any other value, clears
 * clickItem and finishes.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

class BonusConfirmClickListener implements View.OnClickListener {
	/**
	 * 外部Activity
	 */
	final PayBonusActivity activity;

	/**
	 * @param activity
	 *            外部Activity
	 */
	BonusConfirmClickListener(PayBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		intent.putExtra("bounds", !activity.clickItem ? activity.lastSelectBonusBean : activity.selectBonusBean);
		if (activity.showType == 0) {
			activity.setResult(151, intent);
		} else {
			activity.setResult(153, intent);
		}
		activity.clickItem = false;
		activity.finish();
	}
}
