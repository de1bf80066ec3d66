/*
 * Submits the login form from the keyboard. The Done action clicks loginButton and returns
 * performClick's result; any other action returns false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginSubmitEditorListener implements TextView.OnEditorActionListener {

	final LoginFragment fragment;

	LoginSubmitEditorListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			return fragment.loginButton.performClick();
		}
		return false;
	}

}
