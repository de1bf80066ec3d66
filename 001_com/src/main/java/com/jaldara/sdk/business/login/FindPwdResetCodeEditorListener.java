/*
 * When the keyboard's Next action fires on the reset-password screen, focus moves to the code
 * input block. Returning true marks the action as consumed; other actions return false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FindPwdResetCodeEditorListener implements TextView.OnEditorActionListener {
	final FindPwdResetPwdActivity activity;

	FindPwdResetCodeEditorListener(FindPwdResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mzw_sdk_id_findpwd_resetpwd_blockedit_code.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
