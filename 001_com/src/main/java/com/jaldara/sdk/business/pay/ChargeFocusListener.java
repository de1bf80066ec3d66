/*
 * Focus handler for the charge screen's custom-amount field.
 */
package com.jaldara.sdk.business.pay;

import android.graphics.Color;
import android.view.View;
import com.jaldara.sdk.R;

class ChargeFocusListener implements View.OnFocusChangeListener {
	/**
	 * 外部Activity
	 */
	final GlodChargeActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            外部activity
	 */
	ChargeFocusListener(GlodChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Gaining focus deselects the ten, fifty and hundred preset buttons by giving them the
		// normal background and grey text, and it clears the field's hint. chargeValue is left as
		// it was until the text itself changes.
		if (hasFocus) {
			activity.mzw_sdk_id_goldcharge_ten.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
			activity.mzw_sdk_id_goldcharge_ten.setTextColor(Color.GRAY);
			activity.mzw_sdk_id_goldcharge_fifty.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
			activity.mzw_sdk_id_goldcharge_fifty.setTextColor(Color.GRAY);
			activity.mzw_sdk_id_goldcharge_hundred.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
			activity.mzw_sdk_id_goldcharge_hundred.setTextColor(Color.GRAY);
			activity.mzw_sdk_id_goldcharge_other.setHint("");
		} else {
			activity.mzw_sdk_id_goldcharge_other.clearFocus();
		}

	}
}
