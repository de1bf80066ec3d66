/*
 * Handles the resend-code button countdown on the phone password-retrieval screen. It disables the
 * button and shows the remaining seconds on each tick, then re-enables it with the plain label
 * when finished.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

class RetrievePwdPhoneCountDownTimer extends CountDownTimer {

	final LoginRetrievePwdPhoneActivity activity;

	/**
	 * Resolved once at construction and shared by onTick and onFinish.
	 */
	String resendText;

	RetrievePwdPhoneCountDownTimer(LoginRetrievePwdPhoneActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.resendText = activity
				.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
	}

	@Override
	public void onFinish() {
		activity.reSendBtn.setText(resendText);
		activity.reSendBtn.setClickable(true);
		activity.reSendBtn
				.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Truncating division shows 60000 ms as "(60)" and 59001 ms as "(59)".
		String s = resendText + "(" + millisUntilFinished / 1000 + ")";
		activity.reSendBtn.setText(s);
		activity.reSendBtn.setClickable(false);
		activity.reSendBtn
				.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
	}

}
