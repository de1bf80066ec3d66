/*
 * Shows or masks the mNewPassword field of ModifyUserPasswdActivity as the toggle changes. Checked
 * sets visible-password text, unchecked masked password text; either call replaces the field's
 * whole input type.
 */
package com.jaldara.sdk.business.ucenter;

import android.text.InputType;
import android.widget.CompoundButton;

class UserNewPasswdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final ModifyUserPasswdActivity activity;
	UserNewPasswdVisibilityListener(ModifyUserPasswdActivity act){
		activity=act;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			activity.mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}	 
	}

}
