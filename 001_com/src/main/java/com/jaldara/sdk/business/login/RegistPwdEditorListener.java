/*
 * When the keyboard's Next action fires in ordinary registration, focus moves to the
 * mzw_sdk_id_ordreg_pwd_bet block. Returning true consumes the action; other actions return false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegistPwdEditorListener implements TextView.OnEditorActionListener {
	final RegistOrdinaryActivity activity;

	RegistPwdEditorListener(RegistOrdinaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mzw_sdk_id_ordreg_pwd_bet.requestEditTextFocus();
			return true;
		}
		return false;
	}
}
