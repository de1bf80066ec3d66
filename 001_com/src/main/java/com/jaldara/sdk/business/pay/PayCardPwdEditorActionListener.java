/*
 * Keyboard action handler for CardPayInputActivity's card number entry: when the soft keyboard
 * reports Next, it moves input focus to the card password field instead of the default focus
 * search.
 */
package com.jaldara.sdk.business.pay;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PayCardPwdEditorActionListener implements TextView.OnEditorActionListener {
	final CardPayInputActivity activity;

	PayCardPwdEditorActionListener(CardPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			activity.mzw_sdk_id_cardpay_cardpwd.requestEditTextFocus();
			handled = true;
		}
		// Returning false for any other action, such as Done, leaves that action to the editor's
		// default handling.
		return handled;
	}
}
