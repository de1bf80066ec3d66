/*
 * Flips the phone password-retrieval screen's new-password field between visible and masked text
 * on each click. It updates the eye drawable and moves the caret to the end.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.jaldara.sdk.R;

class RetrievePwdPhoneShowPwdListener implements OnClickListener {

	final LoginRetrievePwdPhoneActivity activity;

	/**
	 * False at construction, so the first click shows the password; each listener keeps its own
	 * state.
	 */
	boolean passwordVisible;

	private final EditText editText;

	RetrievePwdPhoneShowPwdListener(LoginRetrievePwdPhoneActivity activity,
			EditText et) {
		this.activity = activity;
		this.editText = et;
		this.passwordVisible = false;
	}

	@Override
	public void onClick(View v) {
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.mNewPwdBet
					.setDrawable(R.drawable.olsdk_see_pwd_selector2);
		} else {
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			activity.mNewPwdBet
					.setDrawable(R.drawable.olsdk_see_pwd_selector);
		}
		// After the input type change the caret is set after the last character; for "abcd1234"
		// that is position 8.
		editText.setSelection(editText.getText().toString().length());
	}

}
