/*
 * Runs the resend-code countdown on the reset-password screen. Each tick shows the seconds left
 * and keeps the send-code button unclickable. Finishing restores the plain resend label and makes
 * the button clickable again.
 */
package com.jaldara.sdk.business.login;

import com.jaldara.sdk.R;
import android.os.CountDownTimer;
import android.text.Html;

class FindPwdResendCountDownTimer extends CountDownTimer {

	final FindPwdResetPwdActivity activity;
	String resendText;

	FindPwdResendCountDownTimer(FindPwdResetPwdActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		// The finish label never changes, so it is formatted once here from the mzw_sdk_xliu_cmbq
		// string.
		resendText = activity.getString(R.string.mzw_sdk_xliu_cmbq, "重新发送");
	}

	@Override
	public void onFinish() {
		activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setText(Html.fromHtml(resendText));
		activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59500 ms left shows as 59; the result goes through
		// Html.fromHtml before display.
		String text = activity.getString(R.string.mzw_sdk_xliu_cmbq_time, "重新发送("
				+ (millisUntilFinished / 1000) + ")");
		activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setText(Html.fromHtml(text));
		activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setClickable(false);
	}

}
