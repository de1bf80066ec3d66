/*
 * Resets a forgotten password by phone in two steps on one screen. The first tap of the main
 * button checks the number and asks for a code; after that the same button sends the code and the
 * new password. Which step is active is read from the visibility of mPhoneLayout, which
 * showResetStep turns on. Both requests report back through this class as HttpCallback, and
 * onSuccess tells them apart by action name. The send state is kept in the static VerifyCodeState
 * (phone, code, remaining time), so a reopened screen can return straight to the reset step with
 * the resend countdown showing.
 */
package com.jaldara.sdk.business.login;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.VerifyCodeListener;
import com.jaldara.sdk.core.util.VerifyCodeState;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.general.view.views.DialogFactory;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.phonecode.CodeReceiver;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 手机找回密码界面
 */
public class LoginRetrievePwdPhoneActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {

	@ViewInject(id = R.id.olsdk_code_bet)
	BlockEditText mCodeBet;

	@ViewInject(id = R.id.newPwdBet)
	BlockEditText mNewPwdBet;

	@ViewInject(id = R.id.olsdk_register_code_bet)
	private BlockEditText mPhoneNumBet;

	@ViewInject(id = R.id.promptText)
	private TextView mPromptText;

	@ViewInject(id = R.id.phoneRetLayout)
	private LinearLayout mPhoneLayout;

	/**
	 * 提交按钮
	 */
	@ViewInject(id = R.id.olsdk_get_checkcode_button, clickMethod = "onClick")
	Button mButton;

	@ViewInject(id = R.id.olsdk_resend_code_btn, clickMethod = "onClick")
	Button reSendBtn;

	ProgressDialogBuilder mLoadingDialog;

	/**
	 * Registered in initReceivers for the "com.jaldara.code" action and unregistered in onDestroy.
	 */
	private CodeReceiver codeReceiver;
	CodeTimer receiverTimer;
	private CodeTimer reSendTimer;
	String code = "";
	IntentFilter filter;
	/**
	 * Set to true only when the resend button starts a request, so that onStart skips the progress
	 * dialog for it.
	 */
	private boolean isResend = false;
	private VerifyCodeListener verityCodeControlListener;

	/*
	 * textView高亮显示
	 */
	private void highlightPrompt(String message) {

		// The highlight starts at index 8, so message must be at least 8 characters long or
		// setSpan throws. With the prefix that onSuccess passes, which is nine characters, the
		// colour begins at the colon and runs through the phone number.
		SpannableString ssb = new SpannableString(message);
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#f19420")),
				8, // 开始字符串项
				message.length(), // 结束字符串项
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mPromptText.setText(ssb);
	}

	private void sendVerifyCode() {
		Parmers parmers = new Parmers();
		parmers.put("act", "getphonecode");
		parmers.put("number", mPhoneNumBet.getText().toString());
		// Only the number is read back out of parmers and passed on. onSuccess handles the send
		// result under UCENTER_SENDVERIFYCODE.
		UcenterFacade.fetchUserInfoByName(this, parmers.get("number"), this);
	}

	private void submitPasswordReset() {
		// The trimmed code must be exactly 4 characters, so "12345" and " 12 " are both rejected.
		// The password is only checked for being blank.
		if (mCodeBet.getText().toString().trim().length() != 4) {
			showToast("请填入正确的4位验证码");
			return;
		}

		if (mNewPwdBet.getText().toString().trim().equals("")) {
			showToast("密码不能为空");
			return;
		}

		Parmers parmers = new Parmers();
		parmers.put("act", "reset_pwd");
		parmers.put("number", mPhoneNumBet.getText().toString());
		parmers.put("verifycode", mCodeBet.getText().toString());
		parmers.put("pwd", mNewPwdBet.getText().toString());

		// The number, code and password go out as three strings. Success is handled in onSuccess
		// under LOGIN_RESETPWD.
		UcenterFacade.bindAccount(this, parmers.get("number"), parmers.get("verifycode"), parmers.get("pwd"), this);
	}

	/**
	 * Making mPhoneLayout visible is what makes onClick treat the next tap of the main button as
	 * the reset submit rather than a code request.
	 */
	private void showResetStep() {
		mPromptText.setVisibility(View.VISIBLE);
		mPhoneLayout.setVisibility(View.VISIBLE);
		mPhoneNumBet.setVisibility(View.GONE);
		mButton.setText(getContext().getString(R.string.olsdk_reset_pwd));
	}

	/**
	 * Registering the receiver and setting AccountManager.codeFromMzw happen together.
	 * onDestroy only unregisters and leaves the flag as it is.
	 */
	private void initReceivers() {
		// The receiver timer runs 15 s and the resend timer runs 60 s, both ticking every second.
		receiverTimer = new CodeTimer(LoginRetrievePwdPhoneActivity.this,
				15000, 1000, false);
		reSendTimer = new CodeTimer(LoginRetrievePwdPhoneActivity.this,
				60000, 1000, true);
		codeReceiver = new CodeReceiver(
				new SmsCodeReceiverListener(LoginRetrievePwdPhoneActivity.this));
		filter = new IntentFilter();
		filter.addAction("com.jaldara.code");
		AccountManager.codeFromMzw = true;
		registerReceiver(codeReceiver, filter);
	}

	private void initVerifyCodeListener() {
		// Installs a listener around reSendBtn as the shared VerifyCodeState listener, replacing
		// whatever listener was set before.
		verityCodeControlListener = new VerifyCodeControlImpl(reSendBtn);
		VerifyCodeState.setListener(verityCodeControlListener);
	}

	@Override
	public void initBusiness() {
		// Must run before any click, because onClick starts reSendTimer, which is created here.
		initReceivers();
		initVerifyCodeListener();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_login_findpsw_title_text));
		mButton.setText(getContext()
				.getString(R.string.olsdk_login_quickRegister_sendCheckCode_button_text));
		mPhoneNumBet.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		mPhoneNumBet.setLabel(R.string.olsdk_login_bind_edittext_lable_Phone);
		mPhoneNumBet.setWidgetMargin(25);
		mCodeBet.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
		mCodeBet.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
		mCodeBet.setWidgetMargin(25);

		mNewPwdBet.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
		mNewPwdBet.setLabel(R.string.olsdk_login_findpwd_newPassword_text);
		mNewPwdBet.setWidgetMargin(25);
		// A non-zero remaining time means a code was sent earlier and its countdown is still
		// running. For example, 42999 ms divides down to "(42)" on the disabled resend button, and
		// the saved code and phone are put back.
		if (VerifyCodeState.remainingMillis != 0) {
			showResetStep();
			reSendBtn.setText(new StringBuilder(getContext().getString(
					R.string.olsdk_login_quickRegister_reSendCode_button_text)
					+ "(").append(VerifyCodeState.remainingMillis / 1000)
					.append(")").toString());
			reSendBtn.setEnabled(false);
			reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
			mCodeBet.setText(VerifyCodeState.code);
			mPhoneNumBet.setText(VerifyCodeState.phone);
		}
	}

	@Override
	public void onCancel(String action) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_resend_code_btn:
			// Set before sendVerifyCode so that onStart, which fires for this request, sees it and
			// skips the loading dialog.
			isResend = true;
			reSendTimer.start();
			sendVerifyCode();
			break;
		case R.id.olsdk_get_checkcode_button:
			isResend = false;
			// GONE means the screen is still on the first step, which is asking for a code.
			if (mPhoneLayout.getVisibility() == View.GONE) {
				if (mPhoneNumBet.getText().toString().trim().equals("")) {
					showToast("手机号码不能为空");
					return;
				}
				// The empty check comes first so that a blank field gets its own message before
				// the format check runs on the trimmed text.
				if (!RegexUtils.isPhone(mPhoneNumBet.getText()
						.toString().trim())) {
					showToast("请填入正确的手机号码");
					return;
				}
				// The layout switches before the request goes out, so it has already changed even
				// if the send fails.
				showResetStep();
				sendVerifyCode();
			} else {
				submitPasswordReset();
			}
			break;

		default:
			break;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering is printed instead of thrown, so destruction carries
		// on.
		try {
			unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String action, String code, String message) {
		// A failure that comes without a message shows nothing.
		if (!StringUtils.isEmpty(message)) {
			showToast(message);
		}
	}

	@Override
	public void onFinish(String action) {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onStart(String action) {
		// Only the first code request and the reset submit get a loading dialog; resend requests
		// run silently.
		if (!isResend) {
			mLoadingDialog = DialogFactory.showProgressDialog(
					LoginRetrievePwdPhoneActivity.this, getString(R.string.olsdk_getveritycode));
		}
	}

	@Override
	public void onSuccess(String action, Bundle data) {
		if (action.equals("LOGIN_RESETPWD")) {
			showToast(R.string.olsdk_reset_pwd_success);
			AccountFacade.release(this);
		} else if (action.equals("UCENTER_SENDVERIFYCODE")) {
			showToast("验证码发送成功");
			highlightPrompt("验证码已经发送到:" + mPhoneNumBet.getText().toString());
			if (mLoadingDialog != null) {
				mLoadingDialog.setMessage(getString(R.string.olsdk_resetting_code));
			}
			// Starts both the local 60 s timer and the shared VerifyCodeState.timer. The phone is
			// stored so that initView can restore it if the screen is reopened.
			reSendTimer.start();
			VerifyCodeState.timer.start();
			VerifyCodeState.phone = mPhoneNumBet.getText().toString();
		}
	}

	@Override
	public void setView() {
		TAG = LoginRetrievePwdPhoneActivity.class.getSimpleName();
		// The layout must be set before super.setView runs.
		setContentLayout(R.layout.olsdk_activity_login_pager_findpsw);
		super.setView();
	}
}
