/*
 * On the email password-retrieval screen, the keyboard's Next action moves focus into the
 * verification-code field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetrievePwdEmailCodeEnterListener implements OnEditorActionListener {

	final LoginRetrievePwdEmailActivity activity;

	RetrievePwdEmailCodeEnterListener(LoginRetrievePwdEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only Next is handled, returning true once focus is requested; other actions return false
		// so the editor handles them.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mCodeBet.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
