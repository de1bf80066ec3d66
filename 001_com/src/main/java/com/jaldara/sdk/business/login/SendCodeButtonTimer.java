package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.widget.Button;

import com.jaldara.sdk.R;

/**
 * 重发验证码按钮的倒计时：倒计时中显示剩余秒数且不可点，结束后恢复可点
 */
class SendCodeButtonTimer extends CountDownTimer {

	final Button button;

	final String text;

	SendCodeButtonTimer(Button button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.text = button.getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setText(text + "(" + millisUntilFinished / 1000 + ")");
		button.setClickable(false);
		button.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
	}

	@Override
	public void onFinish() {
		button.setText(text);
		button.setClickable(true);
		button.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
	}
}
