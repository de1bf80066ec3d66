package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.jaldara.sdk.R;

/**
 * 绑定手机页的密码框：点击在明文和密文之间切换，图标随之切换，光标放回末尾
 */
class PasswordVisibilityListener implements View.OnClickListener {

	final BindPhoneCodeActivity activity;

	private final EditText editText;

	boolean showPwd = false;

	PasswordVisibilityListener(BindPhoneCodeActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		showPwd = !showPwd;
		if (showPwd) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			activity.olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		}
		editText.setSelection(editText.getText().toString().length());
	}
}
