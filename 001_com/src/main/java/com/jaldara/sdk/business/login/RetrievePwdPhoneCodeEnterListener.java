/*
 * On the phone password-retrieval screen, the keyboard's Next action moves focus into the
 * verification-code field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetrievePwdPhoneCodeEnterListener implements OnEditorActionListener {

	final LoginRetrievePwdPhoneActivity activity;

	RetrievePwdPhoneCodeEnterListener(LoginRetrievePwdPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Next is consumed with true after requesting focus; other actions return false.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mCodeBet.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
