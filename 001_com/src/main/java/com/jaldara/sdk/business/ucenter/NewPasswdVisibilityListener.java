package com.jaldara.sdk.business.ucenter;

import android.text.InputType;
import android.widget.CompoundButton;

class NewPasswdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final ModifyPasswdWithOldActivity activity;
	NewPasswdVisibilityListener(ModifyPasswdWithOldActivity act){
		activity=act;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Same toggle as the old-password field. Checked drops TYPE_CLASS_TEXT to reveal the text;
		// unchecked masks it again.
		if (isChecked) {
			//不带文本类别时密码以明文显示
			activity.olsdk_modifypasswd_new_passwd_edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			activity.olsdk_modifypasswd_new_passwd_edit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}		
	}

}
