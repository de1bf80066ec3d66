/*
 * When the keyboard's Next action fires in the login form, focus moves to the fragment's password
 * field. Returning true consumes the action; other actions return false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginPasswordEditorListener implements TextView.OnEditorActionListener {

	final LoginFragment fragment;

	LoginPasswordEditorListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.passwordEdit.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
