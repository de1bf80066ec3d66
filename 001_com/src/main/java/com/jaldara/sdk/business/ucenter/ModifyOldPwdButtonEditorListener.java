/*
 * Turns the keyboard's Next action on its field into a click on the fragment's modify button.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ModifyOldPwdButtonEditorListener implements TextView.OnEditorActionListener {

	final ModifyPasswdWithOldFragment fragment;
	
	ModifyOldPwdButtonEditorListener(ModifyPasswdWithOldFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_NEXT) {//next
			// The result is performClick's: true only if a click listener ran, otherwise the
			// action stays unhandled.
			return fragment.mzw_sdk_id_modifypwd_modifybutton.performClick();
		}
		return false;
	}

}
