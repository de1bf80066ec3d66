/*
 * Toggles password visibility on the ordinary registration screen from touch events. It switches
 * the password field's input type between visible and masked text and swaps the eye drawable to
 * match.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.jaldara.sdk.R;

class RegistOrdinaryShowPwdListener implements OnTouchListener {

	final RegistOrdinaryActivity activity;
	

	RegistOrdinaryShowPwdListener(RegistOrdinaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The flag lives on the activity and flips on each onTouch call, so the field's state and
		// the activity's flag always change together.
		activity.showPwd = !activity.showPwd;
		if (activity.showPwd) {
			activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.mzw_sdk_id_ordreg_pwd_bet
					.setDrawable(R.drawable.olsdk_see_pwd_selector2);
		} else {
			activity.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			activity.mzw_sdk_id_ordreg_pwd_bet
					.setDrawable(R.drawable.olsdk_see_pwd_selector);
		}
		// Returning false leaves the touch unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
