package com.jaldara.sdk.core.util;

/**
 * 验证码重发倒计时的监听
 */
public interface VerifyCodeListener {

	void onTick(long millisUntilFinished);

	void onFinish();
}
