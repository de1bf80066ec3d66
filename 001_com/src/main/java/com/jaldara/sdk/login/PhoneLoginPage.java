/*
 * Entry page for phone login. It pre-fills a phone field from the SIM and, when the button is
 * pressed, checks the number with RegexUtils.isPhone. A valid number opens SendCodePage with the
 * number under "number"; an invalid one shows an error toast. No code is requested on this page.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

public class PhoneLoginPage extends AbstractRecordTitlePage {

	@ViewInject(id = R.id.olsdk_login_phone_number)
	private BlockEditText olsdk_login_phone_number;

	@ViewInject(clickMethod = "sendCode", id = R.id.olsdk_login_phone_btn)
	private Button olsdk_login_phone_btn;

	public PhoneLoginPage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.olsdk_login_pager_by_phone);
		setShowUCenter(false);
		setTitleText(R.string.olsdk_login_by_phone_code_title_text);
		String phoneNumber = SIMCardInfo.getNativePhoneNumber(activity);
		olsdk_login_phone_number.setText(phoneNumber);
		olsdk_login_phone_number
				.setLabel(R.string.olsdk_login_quickRegister_phoneNum_text);
		olsdk_login_phone_number
				.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		olsdk_login_phone_number.setWidgetMargin(25);
		olsdk_login_phone_number.getEditText().setInputType(
				InputType.TYPE_CLASS_PHONE);
		// Focuses the field so the user can edit the pre-filled number straight away.
		olsdk_login_phone_number.requestEditFocus();
	}

	void sendCode(View view) {
		String number = olsdk_login_phone_number.getText().toString();
		// An invalid number keeps the user on this page with a toast, and no page is opened.
		if (RegexUtils.isPhone(number)) {
			gotoCode();
		} else {
			Toast.makeText(getContext(),
					R.string.olsdk_phone_register_toast_text, Toast.LENGTH_LONG)
					.show();
		}

	}

	private void gotoCode() {
		Bundle bundle = new Bundle();
		// Reads the field again rather than reusing the checked value; both come from the same
		// text.
		bundle.putString("number", olsdk_login_phone_number.getText()
				.toString());
		PageUtils.startPage(activity, SendCodePage.class, bundle);
	}

}
