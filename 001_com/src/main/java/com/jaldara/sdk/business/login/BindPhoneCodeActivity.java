/*
 * Finishes binding a phone number passed in the "number" extra: the user enters a password and a
 * 4-digit code, and both go to the library's deviceBindPhone. initBeforeView reads the number, and
 * initView uses it in the prompt, so that order matters. initBusiness starts a 60-second countdown
 * on the resend button. It also registers a receiver for "com.jaldara.code" broadcasts. finish
 * cancels the timer and onDestroy unregisters the receiver, so both rely on initBusiness having
 * run.
 */
package com.jaldara.sdk.business.login;

import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.login.listener.impl.DialogRegisterAccountListener;
import com.jaldara.sdk.manager.account.phonecode.CodeReceiver;

import java.util.HashMap;

public class BindPhoneCodeActivity extends TitleDialogActivity implements
		View.OnClickListener {
	/**
	 * Null when the extra is absent, in which case the prompt and every request use null.
	 */
	String phone;

	@ViewInject(id = R.id.olsdk_register_pwd_bet)
	BlockEditText olsdk_register_pwd_bet;
	@ViewInject(id = R.id.olsdk_register_code_bet)
	BlockEditText olsdk_register_code_bet;
	CountDownTimer cdTimer;
	@ViewInject(id = R.id.olsdk_register_code_to_phone)
	private TextView olsdk_register_code_to_phone;
	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_register_change_phone)
	private TextView olsdk_register_change_phone;
	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_resend_code_btn)
	Button olsdk_resend_code_btn;
	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_register_btn)
	private Button olsdk_register_btn;

	@Override
	public void initBeforeView() {
		phone = getIntent().getStringExtra("number");
	}

	@Override
	public void initBusiness() {
		// 60000 ms in total with a 1000 ms tick, so the button goes through 60 updates before it
		// can be used again.
		cdTimer = new SendCodeButtonTimer(olsdk_resend_code_btn, 60000, 1000);
		cReceiver = new CodeReceiver(new CodeReceiverListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jaldara.code");
		// Listens on the "com.jaldara.code" action so that a received code can be passed to the
		// listener.
		registerReceiver(cReceiver, filter);
		// The countdown starts as soon as the screen is set up, without this screen sending any
		// request.
		cdTimer.start();
	}

	/**
	 * Created in initBusiness and unregistered in onDestroy; the CodeReceiverListener gets this
	 * activity so that a received code can reach it.
	 */
	CodeReceiver cReceiver;

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_update_title_text));
		olsdk_register_change_phone.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
		// 添加抗锯齿
		olsdk_register_change_phone.getPaint().setAntiAlias(true);

		// 密码输入框
		olsdk_register_pwd_bet.setLabel(R.string.olsdk_login_quickRegister_password_text);
		olsdk_register_pwd_bet.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
		olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		olsdk_register_pwd_bet.setWidgetMargin(25);
		// 密码输入框设置
		EditText input = olsdk_register_pwd_bet.getEditText();
		// The password is masked at first; clicks on the field's drawable go to
		// PasswordVisibilityListener, which is given this same EditText.
		input.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		olsdk_register_pwd_bet
				.setClickListener(new PasswordVisibilityListener(this, input));

		// 输入验证码框
		olsdk_register_code_bet
				.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
		olsdk_register_code_bet
				.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
		olsdk_register_code_bet.setWidgetMargin(25);
		input = olsdk_register_code_bet.getEditText();
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The 4-character limit matches the exact length that submitCode requires.
		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		String str1 = getContext().getResources().getString(
				R.string.olsdk_login_findpwd_sendCodePromt_text);
		String str2 = String.format(getContext().getResources().getString(
				R.string.olsdk_phoneNumber), phone);
		olsdk_register_code_to_phone
				.setText(Html.fromHtml(str1 + "   " + str2));

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.olsdk_resend_code_btn:
			resendCode();

			break;
		case R.id.olsdk_register_change_phone:
			exitPage();
			break;
		case R.id.olsdk_register_btn:
			submitCode();
			break;
		}
	}

	/**
	 * 重新发送验证码
	 */
	void resendCode() {
		// Unlike the first send from BindPhoneActivity, this one passes cdTimer to the callback,
		// and the countdown restarts at once without waiting for the response.
		AccountManager.sendCode(new HashMap<String, Object>(ParamBuilder.getDeviceInfo()), phone, new SendCodeCallback(this, phone, cdTimer));
		cdTimer.start();
	}

	/**
	 * 提交验证码
	 */
	void submitCode() {
		String code = olsdk_register_code_bet.getText().toString();
		String pwd = olsdk_register_pwd_bet.getText().toString();
		// Only the code length is checked here; an empty password is still sent, and the server's
		// answer goes to DialogRegisterAccountListener.
		if (code.length() == 4) {
			AccountManager.deviceBindPhone(this, ParamBuilder.getDeviceInfo(), phone, pwd, code, new DialogRegisterAccountListener(this));
		} else {
			showToast(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
		}
	}

	/**
	 * 修改绑定手机号
	 */
	private void exitPage() {
		// Closing returns to the previous screen, where the number can be edited and submitted
		// again.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// unregisterReceiver throws if the receiver was never registered, for example when
			// initBusiness did not run; that error is caught and only printed.
			unregisterReceiver(cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Cancelling here stops the countdown from updating the button after the screen has
		// closed.
		cdTimer.cancel();
	}

	@Override
	public void setView() {
		TAG = BindPhoneCodeActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_login_update_info_layout);
		super.setView();
	}

}
