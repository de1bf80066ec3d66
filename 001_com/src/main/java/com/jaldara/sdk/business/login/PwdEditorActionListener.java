package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 注册页密码框按完成键时提交注册
 */
class PwdEditorActionListener implements OnEditorActionListener {

	final RegistActivity activity;

	PwdEditorActionListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			return activity.olsdk_mzw_register_btn.performClick();
		}
		return false;
	}
}
