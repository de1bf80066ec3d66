package com.jaldara.sdk.business.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.core.util.PhoneUtils;

/**
 * 收到短信验证码：填入输入框；自动读取开启且登录框还在时（本机号码为空或就是该号码）直接登录
 */
class CodeReceiveListener implements SMSBrocastListener {

	final SendCodeActivity activity;

	CodeReceiveListener(SendCodeActivity activity) {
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
		activity.olsdk_login_phone_code_bet.setText(activity.code);
		activity.autoReadMessage = 1;
		if (!activity.isFinishing() && AccountManager.show
				&& activity.dialog != null && activity.dialog.isShowing()) {
			String oPhone = PhoneUtils.getPhoneNumber(activity);
			if (TextUtils.isEmpty(oPhone) || oPhone.equals(activity.phoneNumber)) {
				activity.submitWithCode(activity.phoneNumber);
			}
		}
	}
}
