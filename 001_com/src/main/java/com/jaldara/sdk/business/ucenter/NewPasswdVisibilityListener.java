/*
 * Shows or masks the new-password field of ModifyPasswdWithOldActivity as the toggle changes.
 * Checked sets the input type to visible-password text, unchecked to masked password text; either
 * call replaces the field's whole input type.
 */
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
		if (isChecked) {
			activity.olsdk_modifypasswd_new_passwd_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			activity.olsdk_modifypasswd_new_passwd_edit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}		
	}

}
