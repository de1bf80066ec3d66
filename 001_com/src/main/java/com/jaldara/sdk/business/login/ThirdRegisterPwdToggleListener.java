/*
 * Toggles the third-party registration password field between visible and masked text on each
 * click. It swaps the eye drawable on the field wrapper and keeps the caret at the end.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.jaldara.sdk.R;

class ThirdRegisterPwdToggleListener implements OnClickListener {

	final RegisterThirdActivity activity;

	/**
	 * Starts false, so the first click reveals the password. The value belongs to this listener,
	 * not to the activity.
	 */
	boolean passwordVisible;

	private final EditText editText;

	ThirdRegisterPwdToggleListener(RegisterThirdActivity activity, EditText et) {
		this.activity = activity;
		this.editText = et;
		this.passwordVisible = false;
	}

	@Override
	public void onClick(View v) {
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			// The visible state combines the text class with the visible-password variation,
			// matching the masked branch's text class.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.mzw_sdk_id_thirdlogin_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
		} else {
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			activity.mzw_sdk_id_thirdlogin_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		}
		// Setting the input type can reset the cursor, so it is moved to the text length; for
		// "pass" that is 4.
		editText.setSelection(editText.getText().toString().length());
	}

}
