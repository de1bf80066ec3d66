/*
 * Runs the resend countdown on EmailBindFragment's send-code button. Each tick shows the remaining
 * seconds and disables the button. Finishing restores the resend label and enables it again.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Html;

import com.jaldara.sdk.R;

@SuppressLint("ResourceAsColor")
class EmailCodeCountDownTimer extends CountDownTimer {
	String resendLabel;
	// 最外部类
	final EmailBindFragment owner;

	public EmailCodeCountDownTimer(EmailBindFragment context,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = context;
		// The label comes from a format string with the button text as its argument, and it is
		// parsed as HTML when set.
		resendLabel = owner.getString(R.string.mzw_sdk_reget_captche,
				"重新发送");
	}

	@Override
	public void onFinish() {
		owner.sendCodeButton.setText(Html.fromHtml(resendLabel));
		owner.sendCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Skips the update once the activity is gone or finishing, and the button keeps its last
		// label.
		if (owner.activity == null || owner.activity.isFinishing()) {
		} else {
			// The remaining seconds are truncated: 42500 ms left gives 42500 / 1000 = 42 in the
			// label.
			String isResendLabel = owner.getString(
					R.string.mzw_sdk_reget_captche, "重新发送(" + millisUntilFinished
							/ 1000 + ")");
			owner.sendCodeButton.setText(Html.fromHtml(isResendLabel));
			owner.sendCodeButton.setEnabled(false);
		}
	}
}
