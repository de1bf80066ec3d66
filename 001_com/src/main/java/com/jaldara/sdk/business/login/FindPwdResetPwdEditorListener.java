/*
 * Submits the reset-password form from the keyboard. The Done action simulates a click on the
 * reset button and returns performClick's result, which is true only if a click listener ran.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FindPwdResetPwdEditorListener implements TextView.OnEditorActionListener {

	final FindPwdResetPwdActivity activity;

	FindPwdResetPwdEditorListener(FindPwdResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			return activity.mzw_sdk_id_findpwd_resetpwd_button_reset.performClick();
		}
		return false;
	}

}
