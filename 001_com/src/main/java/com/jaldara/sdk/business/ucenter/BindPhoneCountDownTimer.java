/*
 * Drives the phone-binding fragment's resend button through a countdown. Each tick disables and
 * greys it and appends the seconds left; the finish re-enables it with its plain label and normal
 * color. The button field must be set before start() is called.
 */
package com.jaldara.sdk.business.ucenter;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

class BindPhoneCountDownTimer extends CountDownTimer {
	final UcenterBindPhoneFragment fragment;
	BindPhoneCountDownTimer(UcenterBindPhoneFragment frag,long millisInFuture, long countDownInterval) { 
		super(millisInFuture, countDownInterval); 
		fragment=frag;
	}
	@Override
	public void onFinish() { 
		fragment.mzw_sdk_id_bindphone_resendbtn.setText(fragment.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text));
		fragment.mzw_sdk_id_bindphone_resendbtn.setEnabled(true);
		fragment.mzw_sdk_id_bindphone_resendbtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Skips the update once the fragment is detached or its activity is closing.
		if (fragment.getActivity()==null||fragment.getActivity().isFinishing()) {
			return;
		}
		// Integer division truncates, so 59999 ms left shows as (59).
		fragment.mzw_sdk_id_bindphone_resendbtn.setText(fragment.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text) + "("+ millisUntilFinished / 1000 + ")");
		fragment.mzw_sdk_id_bindphone_resendbtn.setEnabled(false);
		fragment.mzw_sdk_id_bindphone_resendbtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
	}

}
