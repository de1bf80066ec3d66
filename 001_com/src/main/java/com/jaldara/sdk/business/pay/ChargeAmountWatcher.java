/*
 * Keeps the activity's chargeValue in step with the custom-amount box and redraws the amount label
 * from an HTML string resource after each edit.
 */
package com.jaldara.sdk.business.pay;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import com.jaldara.sdk.R;

/**
 * 充值金额输入框的文本监听器
 */
class ChargeAmountWatcher implements TextWatcher {
	/**
	 * 外部Activity
	 */
	final GlodChargeActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            外部Activity
	 */
	ChargeAmountWatcher(GlodChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String trim = s.toString().trim();
		// Input is trimmed, and an empty box falls back to "10", so "  25 " gives "25" while ""
		// gives "10".
		activity.chargeValue = "".equals(trim) ? "10" : trim;
		activity.mzw_sdk_id_goldcharge_money.setText(Html.fromHtml(activity.getResources().getString(R.string.mzw_sdk_goldcharge_money, activity.chargeValue)));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
