package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

/**
 * 本机号码快速登录的等待计时：到时仍没读到验证码则关闭页面
 */
class RegisterCountDownTimer extends CountDownTimer {

	final AutoPhoneRegisterActivity activity;

	RegisterCountDownTimer(AutoPhoneRegisterActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if (TextUtils.isEmpty(activity.code)) {
			activity.finish();
		}
	}
}
