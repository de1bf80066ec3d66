/*
 * Keeps chargeValue in step with the typed other amount. After each edit the trimmed text becomes
 * chargeValue, or "10" when the field is empty, and the money line is redrawn. Whichever ran last,
 * this watcher or GlodChargeMoneyTouchListener, decides the amount that
 * GlodChargeOrderClickListener charges.
 */
package com.jaldara.sdk.business.pay;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.jaldara.sdk.R;

/** 重要：本接口基于 afterTextChanged 来实现数据的赋值 */
class GlodChargeTextWatcher implements TextWatcher {

	final GlodChargeActivity activity;

	GlodChargeTextWatcher(GlodChargeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String charValue = s.toString().trim();
		if (!"".equals(charValue)) {
			activity.chargeValue = charValue;
		} else {
			activity.chargeValue = "10";
		}
		
		activity.mzw_sdk_id_goldcharge_money.setText(Html.fromHtml(activity.getResources().getString(R.string.mzw_sdk_goldcharge_money,
				activity.chargeValue)));
	}

}
