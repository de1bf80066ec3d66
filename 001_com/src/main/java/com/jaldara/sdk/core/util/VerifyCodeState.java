package com.jaldara.sdk.core.util;

import android.os.CountDownTimer;

/**
 * 找回密码时的验证码状态：倒计时未结束时重新打开页面可恢复账号、验证码和剩余秒数
 */
public class VerifyCodeState {

	public static String account;
	public static String verifyCode;
	public static String phone;
	public static String code;
	public static long remainingMillis;
	private static VerifyCodeListener listener;

	public static CountDownTimer timer = new CountDownTimer(60000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			remainingMillis = millisUntilFinished;
			if (listener != null) {
				listener.onTick(millisUntilFinished);
			}
		}

		@Override
		public void onFinish() {
			remainingMillis = 0;
			if (listener != null) {
				listener.onFinish();
			}
		}
	};

	public static void setListener(VerifyCodeListener verifyCodeListener) {
		listener = verifyCodeListener;
	}
}
