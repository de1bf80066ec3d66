/*
 * Counts down the quick registration screen's resend-code button. While running, each tick shows
 * the resend label with the seconds left and disables clicks with the unclickable background. At
 * the end it restores the plain label, clickability and normal background.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

class RegistQuickCountDownTimer extends CountDownTimer {

    final RegistQuickFragment fragment;

    String resendText;

    RegistQuickCountDownTimer(RegistQuickFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        // Fragment.getString needs the fragment attached to a context, so the timer must be built
        // while the fragment is attached.
        this.resendText = fragment.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
    }

    @Override
    public void onFinish() {
        fragment.mzw_sdk_id_register_resend_code_btn.setText(resendText);
        fragment.mzw_sdk_id_register_resend_code_btn.setClickable(true);
        fragment.mzw_sdk_id_register_resend_code_btn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are shown by truncating division, so 30000 ms displays as "(30)" and 29999
        // ms as "(29)".
        String s = resendText + "(" + millisUntilFinished / 1000 + ")";
        fragment.mzw_sdk_id_register_resend_code_btn.setText(s);
        fragment.mzw_sdk_id_register_resend_code_btn.setClickable(false);
        fragment.mzw_sdk_id_register_resend_code_btn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
    }

}
