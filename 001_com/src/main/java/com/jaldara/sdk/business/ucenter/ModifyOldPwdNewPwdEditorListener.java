/*
 * On the keyboard's Next action, moves focus to the fragment's new-password field.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ModifyOldPwdNewPwdEditorListener implements TextView.OnEditorActionListener {

	final ModifyPasswdWithOldFragment fragment;
	
	ModifyOldPwdNewPwdEditorListener(ModifyPasswdWithOldFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_NEXT) {//next
			//新密码
			fragment.mzw_sdk_id_modifypwd_newpwd.requestEditTextFocus();
			// True consumes Next so the default focus search does not pick a different field;
			// other actions return false.
			return true;
		}
		return false;
	}

}
