/*
 * Counts down the wait before another code can be requested and shows it on the owner's get-code
 * button. Each tick disables the button and shows the whole seconds left, and finishing restores
 * the resend label and enables the button again.
 */
package com.jaldara.sdk.business.ucenter;

import android.os.CountDownTimer;
import android.text.Html;

import com.jaldara.sdk.R;

class PhoneCodeTimer extends CountDownTimer{
	String resendLabel;
	final BindPhoneFragment owner;
	
	PhoneCodeTimer(final BindPhoneFragment fragment,final long millisInFuture,final long countDownInterval){
		super(millisInFuture, countDownInterval);
		owner = fragment;
		// The label is formatted once here and rendered through Html.fromHtml in onFinish.
		resendLabel = owner.getString(R.string.mzw_sdk_resend, "重新发送");
	}
	
	@Override
	public void onFinish() {
		owner.getCodeButton.setText(Html.fromHtml(resendLabel));
		owner.getCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(!(owner.activity == null || owner.activity.isFinishing())){
			// Integer division gives whole seconds, so 59400 ms left shows 59. Ticks are skipped
			// once the activity is gone or finishing.
			String text = owner.getString(R.string.mzw_sdk_resend_delay, "重新发送("+millisUntilFinished/1000+")");
			owner.getCodeButton.setText(Html.fromHtml(text));
			owner.getCodeButton.setEnabled(false);
		}
	}
	
}
