/*
 * On the phone password-retrieval screen, the keyboard's Done action clicks the main button, so
 * keyboard submission uses the button handler.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetrievePwdPhoneEnterListener implements OnEditorActionListener {

	final LoginRetrievePwdPhoneActivity activity;

	RetrievePwdPhoneEnterListener(LoginRetrievePwdPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// Returns the click result for Done and false for all other actions.
			return activity.mButton.performClick();
		}
		return false;
	}

}
