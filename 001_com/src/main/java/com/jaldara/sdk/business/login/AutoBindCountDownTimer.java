package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

/**
 * 自动绑定手机的等待计时：到时仍没读到验证码则关闭页面（回到输入验证码的流程）
 */
class AutoBindCountDownTimer extends CountDownTimer {

	final AutoBindPhoneActivity activity;

	AutoBindCountDownTimer(AutoBindPhoneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if (TextUtils.isEmpty(activity.code)) {
			activity.a(null);
		}
	}
}
