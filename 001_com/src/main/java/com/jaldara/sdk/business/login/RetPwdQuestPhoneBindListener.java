/*
 * On the phone path of security-question password retrieval, the keyboard's Next action clicks the
 * bind button, submitting from the last field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetPwdQuestPhoneBindListener implements OnEditorActionListener {

	final RetPwdQuestphoneFragment fragment;

	RetPwdQuestPhoneBindListener(RetPwdQuestphoneFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The performClick result is ignored and true is always returned for Next; other actions
		// give false.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.bind_pwd_q_bindButton.performClick();
			return true;
		}
		return false;
	}

}
