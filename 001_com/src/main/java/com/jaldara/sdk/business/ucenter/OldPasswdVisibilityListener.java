package com.jaldara.sdk.business.ucenter;

import android.text.InputType;
import android.widget.CompoundButton;

class OldPasswdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final ModifyPasswdWithOldActivity activity;
	OldPasswdVisibilityListener(ModifyPasswdWithOldActivity act){
		activity=act;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked shows the password: without TYPE_CLASS_TEXT the variation no longer masks the
		// text. Unchecked restores class plus variation, which masks it again.
		if (isChecked) {
			//不带文本类别时密码以明文显示
			activity.olsdk_modifypasswd_old_passwd_edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			activity.olsdk_modifypasswd_old_passwd_edit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}	
	}

}
