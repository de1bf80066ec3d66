/*
 * Second step of binding a phone number. It shows the number from the start bundle, starts a
 * 60-second resend countdown, and listens for a "com.jaldara.code" broadcast whose "code" extra
 * fills the code field. The resend button asks AccountManager to send a new code and restarts the
 * countdown. The complete button passes the phone, the password and a 4-digit code to
 * AccountManager.deviceBindPhone. The countdown and the receiver are created in onCreate and
 * shared by the click handlers: finish cancels the timer, and onDestroy unregisters the receiver.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.listener.impl.DialogRegisterAccountListener;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneCodePage extends AbstractRecordTitlePage {

	@ViewInject(id = R.id.olsdk_register_code_to_phone)
	private TextView olsdk_register_code_to_phone;

	@ViewInject(id = R.id.olsdk_register_code_bet)
	private BlockEditText olsdk_register_code_bet;
	@ViewInject(id = R.id.olsdk_register_pwd_bet)
	private BlockEditText olsdk_register_pwd_bet;
	@ViewInject(clickMethod = "onCompelete", id = R.id.olsdk_register_btn)
	private Button olsdk_register_btn;
	@ViewInject(clickMethod = "onChangePhone", id = R.id.olsdk_register_change_phone)
	private TextView olsdk_register_change_phone;
	@ViewInject(clickMethod = "onResendCode", id = R.id.olsdk_resend_code_btn)
	private Button olsdk_resend_code_btn;
	/**
	 * Read from the "number" entry of the "data" bundle extra, and used for the prompt text, for
	 * resends and for the final bind call.
	 */
	private String phone;
	/**
	 * Resend countdown: onTick keeps the resend button locked and onFinish unlocks it.
	 */
	private CountDownTimer cdTimer;
	/**
	 * Receiver for the SMS code broadcast. It is unregistered either on its first delivery or when
	 * the page is destroyed.
	 */
	CodeReceiver cReceiver;

	public BindPhoneCodePage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.olsdk_login_update_info_layout);
		setShowUCenter(false);
		// The page must be started with a "data" bundle extra that holds a "number" string.
		phone = getIntent().getBundleExtra("data").getString("number");
		setTitleText(R.string.olsdk_update_title_text);
		initView();
		// The timer runs 60 000 ms with a tick every 1 000 ms, so the label counts down by whole
		// seconds from about 60 before onFinish restores it.
		cdTimer = new CountDownTimer(60*1000, 1000) {

			// The base label is kept unchanged so that each tick appends a fresh suffix instead of
			// piling suffixes up.
			String str = getResources().getString(
					R.string.olsdk_login_quickRegister_reSendCode_button_text);

			@Override
			public void onTick(long millisUntilFinished) {
				// Appending to this local copy leaves the field as it was; for example, a base
				// label "Resend" with 42 s left becomes "Resend(42)".
				String str = this.str;
				str += "(" + millisUntilFinished / 1000 + ")";
				olsdk_resend_code_btn.setText(str);
				olsdk_resend_code_btn.setClickable(false);
				olsdk_resend_code_btn
						.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);

			}

			@Override
			public void onFinish() {
				// Restores the base label without the seconds suffix.
				olsdk_resend_code_btn.setText(this.str);
				olsdk_resend_code_btn.setClickable(true);
				olsdk_resend_code_btn
						.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
			}
		};
		cReceiver = new CodeReceiver(new SMSBrocastListener() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Unregistering inside the callback means the code is auto-filled only once.
				// Android throws when a receiver is already unregistered, so the catch keeps this
				// call and the later call in onDestroy from crashing.
				try {
					activity.unregisterReceiver(cReceiver);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				String code = intent.getStringExtra("code");
				olsdk_register_code_bet.setText(code);
			}
		});
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.jaldara.code");
		// The receiver is registered before the countdown starts, so a code that arrives during
		// the first minute can be filled in.
		activity.registerReceiver(cReceiver, intentFilter);
		// Starting the timer at once keeps the resend button disabled for the first minute on this
		// page.
		cdTimer.start();
	}

	private void initView() {
		olsdk_register_change_phone.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
		olsdk_register_change_phone.getPaint().setAntiAlias(true);

		olsdk_register_pwd_bet
				.setLabel(R.string.olsdk_login_quickRegister_password_text);
		olsdk_register_pwd_bet
				.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
		olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		olsdk_register_pwd_bet.setWidgetMargin(25);
		// Declared final so that the toggle listener below can switch this field's input type.
		final EditText etPwd = olsdk_register_pwd_bet.getEditText();
		etPwd.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		olsdk_register_pwd_bet.setClickListener(new View.OnClickListener() {

			// This listener instance holds the visibility state; it starts hidden, matching the
			// password input type set above.
			boolean showPwd = false;

			@Override
			public void onClick(View v) {
				showPwd = !showPwd;
				if (showPwd) {
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					olsdk_register_pwd_bet
							.setDrawable(R.drawable.olsdk_see_pwd_selector2);
				} else {
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					olsdk_register_pwd_bet
							.setDrawable(R.drawable.olsdk_see_pwd_selector);
				}
				// Moves the cursor back to the end of the text after the input type changes.
				etPwd.setSelection(etPwd.getText().toString().length());
			}
		});

		olsdk_register_code_bet
				.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
		olsdk_register_code_bet
				.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
		olsdk_register_code_bet.setWidgetMargin(25);
		EditText etCode = olsdk_register_code_bet.getEditText();
		etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Limits the code to 4 characters, which matches the length check in onCompelete.
		InputFilter filter = new InputFilter.LengthFilter(4);
		etCode.setFilters(new InputFilter[] { filter });

		String codeToPhoneStr = getContext().getResources().getString(
				R.string.olsdk_login_findpwd_sendCodePromt_text);
		String phoneNumber = getContext().getResources().getString(
				R.string.olsdk_phoneNumber);
		// The phone-number resource is a format string filled with the number; it is then joined
		// to the prompt and rendered as HTML.
		phoneNumber = String.format(phoneNumber, phone);
		olsdk_register_code_to_phone.setText(Html.fromHtml(codeToPhoneStr
				+ "   " + phoneNumber));
	}

	/**
	 * Closes this page; the overridden finish also cancels the countdown.
	 */
	void onChangePhone(View view) {
		finish();
	}

	void onResendCode(View view) {
		// Passes a fresh HashMap copied from the device info map.
		Map<String, Object> map = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());
		AccountManager.sendCode(map, phone, new BaseLoadListener() {

			@Override
			public void onComplete(IDao.ResultType resultType) {
				super.onComplete(resultType);
				String str = getContext().getResources().getString(
						R.string.olsdk_send_code_toast_text);
				str = String.format(str, phone);
				Toast.makeText(getContext(), str, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Result result) {
				super.onError(result);
				// Cancelling the timer and then calling onFinish directly unlocks the resend
				// button at once, so the user can try again.
				cdTimer.cancel();
				cdTimer.onFinish();
				Toast.makeText(getContext(),
						R.string.olsdk_send_code_toast_error_text,
						Toast.LENGTH_LONG).show();
			}
		});
		// The countdown starts as soon as the request is issued, not when it completes, so the
		// button stays locked while the request is pending; onError undoes this.
		cdTimer.start();
	}

	void onCompelete(View view) {
		String code = olsdk_register_code_bet.getText().toString();
		String pwd = olsdk_register_pwd_bet.getText().toString();
		// Only the code length is checked here. The password is passed as typed, and
		// DialogRegisterAccountListener handles the result.
		if (code.length() == 4) {
			AccountManager.deviceBindPhone(activity,
					ParamBuilder.getDeviceInfo(), phone, pwd, code,
					new DialogRegisterAccountListener(activity));
		} else {
			Toast.makeText(getContext(),
					R.string.olsdk_login_quickRegister_checkCode_edittext_hint,
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void finish() {
		super.finish();
		// Stops the ticks from updating the button after the page closes.
		cdTimer.cancel();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Handles the case where no code arrived and the receiver is still registered. The
			// exception thrown when it was already removed on receipt is caught.
			activity.unregisterReceiver(cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
