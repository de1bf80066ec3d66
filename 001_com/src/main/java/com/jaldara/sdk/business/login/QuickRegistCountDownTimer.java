/*
 * Runs the resend-code countdown for the quick-registration fragment. Ticks show the seconds left
 * and keep the resend button unclickable. Finishing restores the plain resend label and re-enables
 * clicks.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.Html;

import com.jaldara.sdk.R;

class QuickRegistCountDownTimer extends CountDownTimer {

	final RegistQuickFragment fragment;
	String resendText;

	QuickRegistCountDownTimer(RegistQuickFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
		// The label comes from the fragment's resources, so the fragment must be attached when the
		// timer is built.
		resendText = fragment.getString(R.string.mzw_sdk_xliu_cmbq, "重新发送");
	}

	@Override
	public void onFinish() {
		fragment.mzw_sdk_id_register_resend_code_btn.setText(Html.fromHtml(resendText));
		fragment.mzw_sdk_id_register_resend_code_btn.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Truncating division turns 10000 ms into 10 and 9200 ms into 9.
		String text = fragment.getString(R.string.mzw_sdk_xliu_cmbq_time, 
				"重新发送(" + (millisUntilFinished / 1000) + ")");
		fragment.mzw_sdk_id_register_resend_code_btn.setText(Html.fromHtml(text));
		fragment.mzw_sdk_id_register_resend_code_btn.setClickable(false);
	}

}
