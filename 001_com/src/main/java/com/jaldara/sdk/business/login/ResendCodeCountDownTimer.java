/*
 * Runs the resend-code countdown on the reset screen. On each tick it shows the remaining seconds
 * on the send-code button and keeps it unclickable. When the countdown ends, it restores the
 * resend label and makes the button clickable again.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.Html;

import com.jaldara.sdk.R;

/**
 * Counts down until the user can request the code again.
 */
class ResendCodeCountDownTimer extends CountDownTimer {
    final FindPwdResetPwdActivity activity;
    String resendText;

    ResendCodeCountDownTimer(FindPwdResetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        // The final label is built once here and reused when the countdown ends.
        resendText = activity.getString(R.string.resend_sms_code_title, "重新发送");
    }

    @Override
    public void onFinish() {
        activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setText(Html.fromHtml(resendText));
        // Clickable again only after the countdown has fully run out.
        activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The seconds use integer division, so 59500 ms left shows 59. The formatted text is then
        // parsed as HTML.
        String content = activity.getString(R.string.resend_sms_code_title_but, "重新发送(" + millisUntilFinished / 1000 + ")");
        activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setText(Html.fromHtml(content));
        // Repeated on every tick, so the button stays disabled for the whole countdown.
        activity.mzw_sdk_id_findpwd_resetpwd_button_sendcode.setClickable(false);
    }
}
