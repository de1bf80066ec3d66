/*
 * In password retrieval by security question on the account path, the keyboard's Next action
 * clicks the bind button, so the last answer field can submit.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RetPwdQuestAccBindListener implements OnEditorActionListener {

	final RetPwdQuestAccFragment fragment;

	RetPwdQuestAccBindListener(RetPwdQuestAccFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returns true whether or not the click found a listener, so Next never falls through to
		// default focus handling here.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			fragment.bind_psd_q_bindButton.performClick();
			return true;
		}
		return false;
	}

}
