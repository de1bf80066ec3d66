package com.jaldara.sdk.business.login;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.VerifyCodeListener;

/**
 * 邮箱找回密码页跟随共享验证码倒计时（VerifyCodeState.timer）：倒计时中重发按钮显示剩余秒数且不可点，结束后恢复
 */
class VerifyCodeControlImpl implements VerifyCodeListener {

	final LoginRetrievePwdEmailActivity activity;

	VerifyCodeControlImpl(LoginRetrievePwdEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.reSendBtn.setText(activity.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text) + "(" + millisUntilFinished / 1000 + ")");
		activity.reSendBtn.setEnabled(false);
	}

	@Override
	public void onFinish() {
		activity.reSendBtn.setText(activity.getString(R.string.olsdk_login_quickRegister_reSendCode_button_text));
		activity.reSendBtn.setEnabled(true);
		activity.reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
	}
}
