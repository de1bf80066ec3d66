/*
 * Runs the email password-retrieval resend button's countdown. Ticks show the label with the
 * seconds left and keep the button disabled. Finishing restores the label, clicks and the normal
 * background.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

class RetrievePwdEmailCountDownTimer extends CountDownTimer {

    final LoginRetrievePwdEmailActivity activity;

    /**
     * Captured once in the constructor from the shared resend-code string.
     */
    String resendText;

    RetrievePwdEmailCountDownTimer(LoginRetrievePwdEmailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.resendText = activity.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
    }

    @Override
    public void onFinish() {
        activity.reSendBtn.setText(resendText);
        activity.reSendBtn.setClickable(true);
        activity.reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from truncating division, so 9500 ms left shows "(9)".
        String s = resendText + "(" + millisUntilFinished / 1000 + ")";
        activity.reSendBtn.setText(s);
        activity.reSendBtn.setClickable(false);
        activity.reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
    }

}
