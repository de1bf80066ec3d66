/*
 * On the secret-answer screen, the keyboard's Next action clicks the reset-password button rather
 * than moving focus. It returns true whatever the click does; other actions return false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FindPwdSecretConfirmEditorListener implements TextView.OnEditorActionListener {

	final FindPwdBySecretConfirmAnswerActivity activity;

	FindPwdSecretConfirmEditorListener(FindPwdBySecretConfirmAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mzw_sdk_id_findpwd_reset_password_btn.performClick();
			return true;
		}
		return false;
	}

}
