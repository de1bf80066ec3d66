/*
 * Lets the keyboard's Done action submit the form by clicking the fragment's submit view.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AuthNamesSubmitEditorListener implements TextView.OnEditorActionListener {

	final UcenterAuthNamesFragment fragment;
	
	AuthNamesSubmitEditorListener(UcenterAuthNamesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {//done
			// performClick returns true only when a click listener was attached and called, so
			// Done counts as handled only if that listener ran.
			return fragment.mzw_sdk_id_setauth_submit.performClick();
		}
		return false;
	}

}
