package com.jaldara.sdk.business.ucenter;

import android.text.InputType;
import android.widget.CompoundButton;

class NewPasswdConfirmVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final ModifyPasswdWithOldActivity activity;
	NewPasswdConfirmVisibilityListener(ModifyPasswdWithOldActivity act){
		activity=act;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Same toggle for the confirm field. Checked reveals the text; unchecked restores masking
		// with class plus variation.
		if (isChecked) {
			//不带文本类别时密码以明文显示
			activity.olsdk_modifypasswd_new_passwd_commit_edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			activity.olsdk_modifypasswd_new_passwd_commit_edit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}		
	}

}
