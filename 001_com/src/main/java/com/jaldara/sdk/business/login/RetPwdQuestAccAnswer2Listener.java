/*
 * In password retrieval by security question on the account path, the keyboard's Next action moves
 * focus to the second answer field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetPwdQuestAccAnswer2Listener implements OnEditorActionListener {

	final RetPwdQuestAccFragment fragment;

	RetPwdQuestAccAnswer2Listener(RetPwdQuestAccFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Handles only Next and returns true after requesting focus; other actions return false.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.ucenter_bind_q_answer2.requestEditTextFocus();
			return true;
		}
		return false;
	}

}
