package com.jaldara.sdk.business.login;

import android.content.Context;
import android.content.Intent;

import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;

/**
 * 本机号码快速登录：收到短信验证码后停掉等待计时并直接注册登录
 */
class RegisterCodeCallback implements SMSBrocastListener {

	final AutoPhoneRegisterActivity activity;

	RegisterCodeCallback(AutoPhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			activity.unregisterReceiver(activity.cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		activity.code = intent.getStringExtra("code");
		if (!activity.isFinishing()) {
			activity.mTimer.cancel();
			activity.registerPhone();
		}
	}
}
