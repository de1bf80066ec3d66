/*
 * On the phone path of security-question password retrieval, the keyboard's Next action sends
 * focus to the second answer field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetPwdQuestPhoneAnswer2Listener implements OnEditorActionListener {

	final RetPwdQuestphoneFragment fragment;

	RetPwdQuestPhoneAnswer2Listener(RetPwdQuestphoneFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// True is returned after the focus request so Next is consumed; all other actions return
		// false.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.ucenter_pwd_answer2.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
