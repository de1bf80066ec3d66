package com.jaldara.sdk.business.login;

import android.os.CountDownTimer;

import com.jaldara.sdk.R;

/**
 * 手机找回密码页的倒计时。resend为true：每秒刷新重发按钮，结束后恢复可点；为false：只在结束时关闭加载框
 */
class CodeTimer extends CountDownTimer {

	final LoginRetrievePwdPhoneActivity activity;

	private final boolean resend;

	CodeTimer(LoginRetrievePwdPhoneActivity activity, long millisInFuture, long countDownInterval, boolean resend) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.resend = resend;
	}

	@Override
	public void onFinish() {
		if (activity.mLoadingDialog != null) {
			activity.mLoadingDialog.dismiss();
		}
		if (resend) {
			activity.reSendBtn.setText(activity.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text));
			activity.reSendBtn.setEnabled(true);
			activity.reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (resend) {
			activity.reSendBtn.setText(activity.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text) + "("
					+ millisUntilFinished / 1000 + ")");
			activity.reSendBtn.setEnabled(false);
			activity.reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
		}
	}
}
