/*
 * Runs the send-code countdown on the phone login screen. Each onTick writes the resend label plus
 * the remaining whole seconds onto the send-code button and blocks clicks with the disabled
 * background. onFinish puts back the bare label, re-enables clicks and restores the normal
 * background.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

class PhoneLoginCountDownTimer extends CountDownTimer {

    final LoginPhoneLoginActivity activity;

    String resendText;

    /**
     * Per CountDownTimer, millisInFuture is the total countdown length and countDownInterval is
     * the spacing between onTick calls.
     */
    PhoneLoginCountDownTimer(LoginPhoneLoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.resendText = activity.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
    }

    @Override
    public void onFinish() {
        activity.mzw_sdk_id_phonelogin_sendcode.setText(resendText);
        activity.mzw_sdk_id_phonelogin_sendcode.setClickable(true);
        activity.mzw_sdk_id_phonelogin_sendcode.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated, so 4999 ms remaining displays as "(4)".
        String s = resendText + "(" + millisUntilFinished / 1000 + ")";
        activity.mzw_sdk_id_phonelogin_sendcode.setText(s);
        activity.mzw_sdk_id_phonelogin_sendcode.setClickable(false);
        activity.mzw_sdk_id_phonelogin_sendcode.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
    }

}
