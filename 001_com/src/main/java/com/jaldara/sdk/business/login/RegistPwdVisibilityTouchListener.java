/*
 * Toggles password visibility in ordinary registration on touch. The flag is the activity's shared
 * showPwd field, flipped on every onTouch call. Then etPwd's input type and the block's eye
 * drawable are set to match.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.jaldara.sdk.R;

class RegistPwdVisibilityTouchListener implements View.OnTouchListener {

	final RegistOrdinaryActivity activity;

	RegistPwdVisibilityTouchListener(RegistOrdinaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.showPwd = !activity.showPwd;
		if (activity.showPwd) {
			activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.mzw_sdk_id_ordreg_pwd_bet.setDrawable(R.drawable.zm_eye_hl);
		} else {
			activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.mzw_sdk_id_ordreg_pwd_bet.setDrawable(R.drawable.zm_eye_normal);
		}
		// Returning false leaves the touch unconsumed, so the view still receives it.
		return false;
	}
}
