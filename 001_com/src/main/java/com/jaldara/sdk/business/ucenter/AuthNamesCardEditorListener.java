/*
 * On the keyboard's Next action, hands focus to the fragment's card field through its
 * requestEditTextFocus method.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AuthNamesCardEditorListener implements TextView.OnEditorActionListener {

	final UcenterAuthNamesFragment fragment;
	
	AuthNamesCardEditorListener(UcenterAuthNamesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_NEXT) {//next
			fragment.mzw_sdk_id_auth_card.requestEditTextFocus();
			// Returning true marks the action handled; any other action id returns false so the
			// editor's default behavior still applies.
			return true;
		}
		return false;
	}

}
