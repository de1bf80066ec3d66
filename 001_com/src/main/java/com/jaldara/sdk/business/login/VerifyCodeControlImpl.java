package com.jaldara.sdk.business.login;

import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.VerifyCodeListener;

/**
 * 找回密码页跟随共享验证码倒计时（VerifyCodeState.timer）：倒计时中重发按钮显示剩余秒数且不可点，结束后恢复
 */
class VerifyCodeControlImpl implements VerifyCodeListener {

	final Button reSendBtn;

	VerifyCodeControlImpl(Button reSendBtn) {
		this.reSendBtn = reSendBtn;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		reSendBtn.setText(reSendBtn.getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text) + "(" + millisUntilFinished / 1000 + ")");
		reSendBtn.setEnabled(false);
	}

	@Override
	public void onFinish() {
		reSendBtn.setText(reSendBtn.getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text));
		reSendBtn.setEnabled(true);
		reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
	}
}
