/*
 * Asks for a phone number for code login, prefilled from the device through PhoneUtils, and opens
 * SendCodeActivity with it once RegexUtils.isPhone accepts it.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.PhoneUtils;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;

public class PhoneLoginActivity extends TitleDialogActivity implements View.OnClickListener {

	@ViewInject(id = R.id.olsdk_login_phone_btn, clickMethod = "onClick")
	Button olsdk_login_phone_btn;

	@ViewInject(id = R.id.olsdk_login_phone_number)
	private BlockEditText olsdk_login_phone_number;

	private void startSendCodeActivity() {
		// The number is passed as typed, under the "number" extra.
		startActivity(new Intent(this, SendCodeActivity.class)
				.putExtra("number", olsdk_login_phone_number.getText().toString()));
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_login_by_phone_code_title_text));
		String number = PhoneUtils.getPhoneNumber(this);
		olsdk_login_phone_number.setText(number);
		olsdk_login_phone_number.setLabel(R.string.olsdk_login_quickRegister_phoneNum_text);
		olsdk_login_phone_number.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		olsdk_login_phone_number.setWidgetMargin(25);
		// Brings up the phone keypad and puts focus on the field so the user can type straight
		// away.
		olsdk_login_phone_number.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
		olsdk_login_phone_number.requestEditTextFocus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 验证码
		case R.id.olsdk_login_phone_btn:
			// The text is checked without trimming, so surrounding spaces go into the check. A
			// rejected number shows a toast and the screen stays open.
			if (RegexUtils.isPhone(olsdk_login_phone_number.getText().toString())) {
				startSendCodeActivity();
			} else {
				showToast(R.string.olsdk_phone_register_toast_text);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void setView() {
		TAG = PhoneLoginActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_activity_login_by_phone);
		super.setView();
	}

}
