/*
 * In password retrieval by security question on the account path, the keyboard's Next action moves
 * focus to the third answer field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetPwdQuestAccAnswer3Listener implements OnEditorActionListener {

	final RetPwdQuestAccFragment fragment;

	RetPwdQuestAccAnswer3Listener(RetPwdQuestAccFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Next is reported as handled once focus is requested; any other action is passed on by
		// returning false.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.ucenter_bind_q_answer3.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
