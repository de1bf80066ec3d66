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
		// Checked reveals the new password by dropping the text class. Unchecked masks it with
		// class plus variation.
		if (isChecked) {
			//不带文本类别时密码以明文显示
			activity.mNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			activity.mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}	 
	}

}
