/*
 * When the keyboard's Next action fires on the quick-registration page, focus moves to the
 * mzw_sdk_id_register_code_bet block. The action is consumed; others return false.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class QuickRegistCodeEditorListener implements TextView.OnEditorActionListener {
	final RegistQuickFragment fragment;

	QuickRegistCodeEditorListener(RegistQuickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.mzw_sdk_id_register_code_bet.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
