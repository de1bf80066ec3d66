/*
 * Toggles whether the reset-password field shows its text. The visibility flag lives in this
 * listener, and each click flips it. The input type and the eye drawable on the activity's
 * password block are then switched to match.
 */
package com.jaldara.sdk.business.login;

import com.jaldara.sdk.R;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

class PwdVisibilityToggleListener implements View.OnClickListener {
	final FindPwdResetPwdActivity activity;
	final EditText passwordEdit;
	boolean passwordVisible;

	PwdVisibilityToggleListener(FindPwdResetPwdActivity activity, EditText passwordEdit) {
		this.activity = activity;
		this.passwordEdit = passwordEdit;
		// Starts false, so the first click makes the password visible.
		passwordVisible = false;
	}

	@Override
	public void onClick(View v) {
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setDrawable(R.drawable.zm_eye_hl);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setDrawable(R.drawable.zm_eye_normal);
		}
		// Moves the cursor to the end after the type change; for a 6-character password it lands
		// at 6.
		passwordEdit.setSelection(passwordEdit.getText().toString().length());
	}
}
