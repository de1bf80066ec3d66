/*
 * Submits ordinary registration from the keyboard. The Done action clicks mzw_sdk_id_ordreg_btn
 * and returns performClick's result; any other action returns false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegistSubmitEditorListener implements TextView.OnEditorActionListener {

	final RegistOrdinaryActivity activity;

	RegistSubmitEditorListener(RegistOrdinaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			return activity.mzw_sdk_id_ordreg_btn.performClick();
		}
		return false;
	}

}
