/*
 * Collects the phone number to bind to the current account and sends the user to one of two
 * follow-up screens. On setup it shows the current user's name and prefills the input with the
 * number read from the device. On the submit click it checks the number with RegexUtils.isPhone,
 * then either opens the automatic binding screen for a result (request 102) or opens the code
 * entry screen and asks the library to send a code. A result 201 from the automatic screen falls
 * back to the code entry screen with whatever number is in the input at that moment.
 */
package com.jaldara.sdk.business.login;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.PhoneUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.HashMap;

public class BindPhoneActivity extends TitleDialogActivity implements View.OnClickListener {
	@ViewInject(id = R.id.olsdk_third_update_phone)
	private TextView olsdk_third_update_phone;
	@ViewInject(id = R.id.olsdk_third_update_phone_bet)
	BlockEditText olsdk_third_update_phone_bet;
	@ViewInject(id = R.id.olsdk_update_phone_btn, clickMethod = "onClick")
	private Button olsdk_update_phone_btn;

	/**
	 * Request code 102 is the only one onActivityResult reacts to; the number travels under the
	 * "number" extra, the key BindPhoneCodeActivity reads in initBeforeView.
	 */
	private void startAutoBindForResult(Context context, String phone) {
		startActivityForResult(new Intent(this, AutoBindPhoneActivity.class).putExtra("number", phone), 102);
	}

	/**
	 * Started without a request code, so nothing comes back here from the code entry screen.
	 */
	private void startBindPhoneCode(String phone) {
		startActivity(new Intent(this, BindPhoneCodeActivity.class).putExtra("number", phone));
	}

	private void setupPhoneInput() {
		olsdk_third_update_phone_bet.setLabel(R.string.olsdk_login_quickRegister_phoneNum_text);
		olsdk_third_update_phone_bet.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		olsdk_third_update_phone_bet.setWidgetMargin(25);
		olsdk_third_update_phone_bet.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
	}

	void showUsername() {
		User user = AccountManager.getCurrentUser();
		String tourists = getContext().getResources().getString(R.string.olsdk_login_tourists_text);
		// The username is put into the format string, and both parts go through Html.fromHtml so
		// that markup in the string resources renders.
		String str2 = String.format(getContext().getResources().getString(R.string.olsdk_phoneNumber), user.getUsername());
		olsdk_third_update_phone.setText(Html.fromHtml(tourists + "   " + str2));
	}

	@Override
	public void initBusiness() {
		showUsername();
		setupPhoneInput();
		// Only a prefill: the user can edit it, and onClick reads the input again rather than this
		// value.
		String phone = PhoneUtils.getPhoneNumber(BindPhoneActivity.this);
		olsdk_third_update_phone_bet.setText(phone);

	}

	@Override
	public void initView() {

		setTitle(getString(R.string.olsdk_update_title_text));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 102:
			switch (resultCode) {
			// Only result 201 for request 102 moves on; any other result leaves this screen
			// showing, with the number still editable.
			case 201:
				startBindPhoneCode(olsdk_third_update_phone_bet.getText().toString());
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.olsdk_update_phone_btn:
			if (RegexUtils.isPhone(olsdk_third_update_phone_bet.getText().toString())) {
				// Both a SIM card and the library's static show flag are needed for the automatic
				// path; if either is missing, the code is sent instead.
				if (SystemInfoUtils.hasSimCard(BindPhoneActivity.this) && com.jaldara.libs.function.account.AccountManager.show) {
					// 显示自动绑定的界面
					startAutoBindForResult(this, olsdk_third_update_phone_bet.getText().toString());
				} else {
					// 显示输入验证码的界面
					startBindPhoneCode(olsdk_third_update_phone_bet.getText().toString());
					// The code screen is started before this request; the callback gets null where
					// BindPhoneCodeActivity passes its countdown timer on resend.
					com.jaldara.libs.function.account.AccountManager.sendCode(new HashMap<String, Object>(ParamBuilder.getDeviceInfo()),
							olsdk_third_update_phone_bet.getText().toString(), new SendCodeCallback(BindPhoneActivity.this,
									olsdk_third_update_phone_bet.getText().toString(), null));
				}
			} else {
				// An invalid number opens no screen and sends no request.
				showToast(R.string.olsdk_phone_register_toast_text);
			}
			break;
		}
	}

	@Override
	public void setView() {
		TAG = BindPhoneActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_login_update_page_layout);
		super.setView();
	}

}
