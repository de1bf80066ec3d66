package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.jaldara.libs.function.account.AccountManager;

/**
 * 等待自动读取短信验证码：到时仍没有验证码则关掉自动读取和登录框
 */
class LoginCountDownTimer extends CountDownTimer {

	final SendCodeActivity activity;

	LoginCountDownTimer(SendCodeActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if (TextUtils.isEmpty(activity.code)) {
			AccountManager.show = false;
			activity.dialog.dismiss();
			cancel();
			activity.loginTimer = null;
		}
	}
}
