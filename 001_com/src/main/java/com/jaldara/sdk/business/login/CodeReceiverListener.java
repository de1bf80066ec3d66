package com.jaldara.sdk.business.login;

import android.content.Context;
import android.content.Intent;

import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;

/**
 * 绑定手机页收到短信验证码：只收一次，填入验证码输入框
 */
class CodeReceiverListener implements SMSBrocastListener {

	final BindPhoneCodeActivity activity;

	CodeReceiverListener(BindPhoneCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			activity.unregisterReceiver(activity.cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		activity.olsdk_register_code_bet.setText(intent.getStringExtra("code"));
	}
}
