/*
 * A two-step page for resetting a password by phone. The first tap of the main button validates
 * the number, reveals the code and new-password section and requests an SMS code; once that
 * section is visible, the same button submits the reset with number, code and new password. A
 * receiver registered in onCreate() fills the code field from a "com.jaldara.code" broadcast and
 * is unregistered in onDestroy(). Results come back through prepare(), action() and error(), which
 * share the loading dialog, while isResend decides whether prepare() opens one.
 */
package com.jaldara.sdk.login.findpwd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.login.constants.Constants;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.activity.IUserCenterImpl;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

public class LoginRetrievePwdPhone extends AbstractTitleActivityPage implements View.OnClickListener, IUserCenterImpl {

	private SDKTextDialog mSuccessDialog;
	private SDKLoadingDialog mLoadingDialog;
	private SDKTextDialog mErrorDialog;
	private CodeReceiver codeReceiver;
	IntentFilter filter;
	/**
	 * Last code taken from the broadcast, also written into the code field.
	 */
	private String code = "";
	/**
	 * True when the current code request came from the resend button, so prepare() skips the
	 * loading dialog.
	 */
	private boolean isResend = false;
	/**
	 * 15-second timer with no button updates: when it finishes it only closes the loading dialog,
	 * and the receiver cancels it as soon as a code arrives.
	 */
	private MyDownTimer receiverTimer;
	/**
	 * 60-second timer that shows the countdown on the resend button and enables that button again
	 * at the end.
	 */
	private MyDownTimer reSendTimer;

	@ViewInject(id = R.id.olsdk_register_code_bet)
	private BlockEditText mPhoneNumBet;

	@ViewInject(id = R.id.newPwdBet)
	private BlockEditText mNewPwdBet;
	
	@ViewInject(id = R.id.olsdk_code_bet)
	private BlockEditText mCodeBet;

	@ViewInject(id = R.id.phoneRetLayout)
	private LinearLayout mPhoneLayout;

	@ViewInject(id = R.id.olsdk_get_checkcode_button)
	private Button mButton;

	@ViewInject(id = R.id.olsdk_resend_code_btn)
	private Button reSendBtn;

	@ViewInject(id = R.id.promptText)
	private TextView mPromptText;

	public LoginRetrievePwdPhone(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
		initView();
		initData();
		registerVerityCodeCast();
	}

	private void initView() {
		mButton.setText(getContext().getString(R.string.olsdk_login_quickRegister_sendCheckCode_button_text));
		mPhoneNumBet.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		mPhoneNumBet.setLabel(R.string.olsdk_login_bind_edittext_lable_Phone);
		mPhoneNumBet.setWidgetMargin(25);
		mCodeBet.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
		mCodeBet.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
		mCodeBet.setWidgetMargin(25);
		mNewPwdBet.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
		mNewPwdBet.setLabel(R.string.olsdk_login_findpwd_newPassword_text);
		mNewPwdBet.setWidgetMargin(25);
	}

	// Listens for the broadcast carrying the SMS verification code and fills it in
	private void registerVerityCodeCast() {
		// Both timers tick once per second; the boolean chooses whether ticks and finish update
		// the resend button.
		receiverTimer = new MyDownTimer(15 * 1000, 1000, false);
		reSendTimer = new MyDownTimer(60 * 1000, 1000, true);
		codeReceiver = new CodeReceiver(new SMSBrocastListener() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// The code travels in the broadcast's "code" extra.
				code = intent.getStringExtra("code");
				receiverTimer.cancel();
				if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				mCodeBet.setText(code);
			}
		});
		filter = new IntentFilter();
		filter.addAction("com.jaldara.code");
		// Set before registering the receiver so the account library sends the code as a
		// "com.jaldara.code" broadcast.
		AccountManager.codeFromMzw = true;
		activity.registerReceiver(codeReceiver, filter);
	}

	private void init() {
		initContentView(R.layout.olsdk_login_pager_findpsw_layout2);
		setTitleText(getContext().getString(R.string.olsdk_login_findpsw_title_text));

		setShowUCenter(false);
	}

	private void initData() {
		mButton.setOnClickListener(this);
		reSendBtn.setOnClickListener(this);
		// Pre-fills the phone field with the number from SIMCardInfo.getNativePhoneNumber().
		mPhoneNumBet.setText(SIMCardInfo.getNativePhoneNumber(activity));
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.olsdk_get_checkcode_button) {
			isResend = false;
			// The code section's visibility marks the step: GONE means no code has been asked for
			// yet, so validate and request one; visible means the button now submits the reset.
			if (mPhoneLayout.getVisibility() == View.GONE) {
				if (mPhoneNumBet.getText().toString().trim().equals("")) {
					Toast.makeText(getContext(), "手机号码不能为空", Toast.LENGTH_LONG).show();
				} else if (!RegexUtils.isPhone(mPhoneNumBet.getText().toString().trim())) {
					Toast.makeText(getContext(), "请填入正确的手机号码", Toast.LENGTH_LONG).show();
				} else {
					showVerityLayout();
					getVerifyCode();
				}

			} else {
				findPwd();
			}
		} else if (viewId == R.id.olsdk_resend_code_btn) {
			// Set before the request so prepare() opens no loading dialog; here the countdown
			// starts at once, not after the server replies.
			isResend = true;
			reSendTimer.start();
			getVerifyCode();
		}
	}

	@Override
	public void action(String controllType, Object content) {
		if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		// The types match the ones sent: RETRIEVE_PHONE is "phone_pwd" from findPwd(), and
		// "getcheckcode" comes from getVerifyCode().
		if (controllType.equals(Constants.RETRIEVE_PHONE)) {
			mSuccessDialog = SDKDiloagManager.showMsgDialog(this, getContext().getString(R.string.olsdk_reset_pwd_success), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mSuccessDialog.dismiss();
					finish();
				}
			}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
			mSuccessDialog.dismissLeftButton();
		} else if (controllType.equals("getcheckcode")) {
			// After a successful code request the prompt shows the number, the loading dialog is
			// relabelled and the resend countdown starts.
			setPomptColor("验证码已经发送到:" + mPhoneNumBet.getText().toString());
			mLoadingDialog.setText(R.string.olsdk_resetting_code);
			reSendTimer.start();
		}
	}

	private void setPomptColor(String content) {
		SpannableString style = new SpannableString(content);
		// Colours from index 8 to the end; in the prompt built in action() index 8 is the colon,
		// so the colon and the phone number take the orange colour.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#f19420")), 8, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mPromptText.setText(style);

	}

	private void getVerifyCode() {
		Parmers params = new Parmers();
		params.put("act", "getphonecode");
		params.put("number", mPhoneNumBet.getText().toString());
		UcenterNetworkController.getInstance(this).controller("getcheckcode", params, (Activity) getContext());
	}

	private void findPwd() {
		// The code must be exactly 4 characters after trimming, e.g. " 123 " trims to 3 and is
		// rejected; the new password only has to be non-blank.
		if (mCodeBet.getText().toString().trim().length() != 4) {
			Toast.makeText(getContext(), "请填入正确的4位验证码", Toast.LENGTH_LONG).show();
		} else if (mNewPwdBet.getText().toString().trim().equals("")) {
			Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_LONG).show();
		} else {
			Parmers params = new Parmers();
			params.put("act", "reset_pwd");
			// Number, code and password are sent as typed, untrimmed.
			params.put("number", mPhoneNumBet.getText().toString());
			params.put("verifycode", mCodeBet.getText().toString());
			params.put("pwd", mNewPwdBet.getText().toString());
			UcenterNetworkController.getInstance(this).controller("phone_pwd", params, (Activity) getContext());
		}
	}

	private void showVerityLayout() {
		mPromptText.setVisibility(View.VISIBLE);
		mPhoneLayout.setVisibility(View.VISIBLE);
		// Hiding the phone field stops the number from being edited between the code request and
		// the reset.
		mPhoneNumBet.setVisibility(View.GONE);
		mButton.setText(getContext().getString(R.string.olsdk_reset_pwd));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps onDestroy() from failing in that case.
		try {
			activity.unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Countdown whose flag ties it to the resend button; without the flag it only closes the
	 * loading dialog when time runs out.
	 */
	private class MyDownTimer extends CountDownTimer {

		private boolean flag = false;

		public MyDownTimer(long millisInFuture, long countDownInterval, boolean f) {
			super(millisInFuture, countDownInterval);
			flag = f;
		}

		@Override
		public void onFinish() {
			if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
			if (flag) {
				reSendBtn.setText(getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text));
				reSendBtn.setEnabled(true);
				reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (flag) {
				// Seconds come from integer division, e.g. 42,700 ms left shows "(42)".
				reSendBtn.setText(getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text) + "("
						+ millisUntilFinished / 1000 + ")");
				reSendBtn.setEnabled(false);
				reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
			}
		}
	}

	@Override
	public void prepare() {
		// A resend request opens no new loading dialog, so the countdown on the button is the only
		// sign of progress.
		if (!isResend) {
			mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity, R.string.olsdk_getveritycode);
		}
	}

	@Override
	public void error(Result result) {
		if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		// Any failure, whether in the code request or in the reset, shows the server's message,
		// and acknowledging it finishes the page.
		mErrorDialog = SDKDiloagManager.showMsgDialog(this, result.getErrmsg(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorDialog.dismiss();
				finish();
			}
		}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
		mErrorDialog.dismissLeftButton();
	}
}
