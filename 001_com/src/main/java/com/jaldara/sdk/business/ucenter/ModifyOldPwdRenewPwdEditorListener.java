/*
 * On the keyboard's Next action, sends focus to the fragment's renewpwd field.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ModifyOldPwdRenewPwdEditorListener implements TextView.OnEditorActionListener {

	final ModifyPasswdWithOldFragment fragment;
	
	ModifyOldPwdRenewPwdEditorListener(ModifyPasswdWithOldFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_NEXT) {//next
			//重复新密码
			fragment.mzw_sdk_id_modifypwd_renewpwd.requestEditTextFocus();
			// The Next action is consumed here; false for every other action leaves the keyboard's
			// default handling in place.
			return true;
		}
		return false;
	}

}
