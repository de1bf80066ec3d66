/*
 * Runs the resend countdown for the phone-change screen's resend button. Each tick shows the
 * seconds left and disables the button. On finish the fixed resend label returns and the button is
 * clickable again.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.Html;

import com.jaldara.sdk.R;

class ModifyPhoneCountDownTimer extends CountDownTimer {
	final ModifyUserPhoneActivity activity;
	String resendText;

	ModifyPhoneCountDownTimer(ModifyUserPhoneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		// The finish label does not depend on time, so it is built once from mzw_sdk_xliu_cmbq.
		resendText = activity.getString(R.string.mzw_sdk_xliu_cmbq, "重新发送");
	}

	@Override
	public void onFinish() {
		activity.mzw_sdk_id_rephone_resend_btn.setText(Html.fromHtml(resendText));
		activity.mzw_sdk_id_rephone_resend_btn.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Seconds are truncated, so 3999 ms left shows as 3.
		String text = activity.getString(R.string.mzw_sdk_xliu_cmbq_time, "重新发送("
				+ (millisUntilFinished / 1000) + ")");
		activity.mzw_sdk_id_rephone_resend_btn.setText(Html.fromHtml(text));
		activity.mzw_sdk_id_rephone_resend_btn.setClickable(false);
	}

}
