/*
 * When the keyboard's Next action fires on the secret-answer screen, focus moves to the
 * mzw_sdk_id_findpwd_secret_answer_2 block. The action is reported as consumed; any other action
 * returns false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FindPwdSecretAnswer2EditorListener implements TextView.OnEditorActionListener {

	final FindPwdBySecretConfirmAnswerActivity activity;

	FindPwdSecretAnswer2EditorListener(FindPwdBySecretConfirmAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mzw_sdk_id_findpwd_secret_answer_2.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
