/*
 * When the keyboard's Next action fires, it moves focus to mzw_sdk_id_thirdlogin_pwd_bet on
 * RegisterThirdActivity and consumes the event.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ThirdRegisterEditorListener implements TextView.OnEditorActionListener {
	final RegisterThirdActivity activity;

	ThirdRegisterEditorListener(RegisterThirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mzw_sdk_id_thirdlogin_pwd_bet.requestEditTextFocus();
			return true;
		}
		// Returning false leaves every other editor action to the default handling.
		return false;
	}
}
