/*
 * Drives the countdown on the modify-phone screen's resend-code button. Each tick shows the resend
 * label with the seconds left, keeps the button unclickable and gives it the disabled background.
 * Finishing restores the plain label, clickability and the normal background.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

class ModifyUserPhoneCountDownTimer extends CountDownTimer {

	final ModifyUserPhoneActivity activity;

	/**
	 * Read from resources once at construction and reused for every tick and for the finish state.
	 */
	String resendText;

	ModifyUserPhoneCountDownTimer(ModifyUserPhoneActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.resendText = activity
				.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
	}

	@Override
	public void onFinish() {
		activity.mzw_sdk_id_rephone_resend_btn.setText(resendText);
		activity.mzw_sdk_id_rephone_resend_btn.setClickable(true);
		activity.mzw_sdk_id_rephone_resend_btn
				.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59800 ms left shows the label followed by "(59)".
		String s = resendText + "(" + millisUntilFinished / 1000 + ")";
		activity.mzw_sdk_id_rephone_resend_btn.setText(s);
		activity.mzw_sdk_id_rephone_resend_btn.setClickable(false);
		activity.mzw_sdk_id_rephone_resend_btn
				.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
	}

}
