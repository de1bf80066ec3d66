/*
 * On the email password-retrieval screen, the keyboard's Done action clicks the main button, so
 * the form submits from the keyboard.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetrievePwdEmailEnterListener implements OnEditorActionListener {

	final LoginRetrievePwdEmailActivity activity;

	RetrievePwdEmailEnterListener(LoginRetrievePwdEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// Done returns the click result; other actions return false, leaving them to the
			// editor.
			return activity.mButton.performClick();
		}
		return false;
	}

}
