/*
 * Drives the label of the fragment's send-code button while a verification code is pending. Each
 * tick shows the remaining whole seconds and keeps the button unclickable. The finish callback
 * restores the resend text and makes the button clickable again.
 */
package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.Html;

import com.jaldara.sdk.R;

class CodeCountDownTimer extends CountDownTimer {

    final PhoneLoginFragment loginFragment;

    String resendText;

    CodeCountDownTimer(PhoneLoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        loginFragment = fragment;
        resendText = loginFragment.getString(R.string.mzw_sdk_register_sendverifycode, "重新发送");
    }

    @Override
    public void onFinish() {
        String text = resendText;
        loginFragment.sendCodeButton.setText(Html.fromHtml(text));
        loginFragment.sendCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,500 ms remaining is shown as 59.
        String str = loginFragment.getString(R.string.mzw_sdk_register_sendverifycode_count, "重新发送(" + millisUntilFinished / 1000 + ")");
        loginFragment.sendCodeButton.setText(Html.fromHtml(str));
        loginFragment.sendCodeButton.setClickable(false);
    }

}
