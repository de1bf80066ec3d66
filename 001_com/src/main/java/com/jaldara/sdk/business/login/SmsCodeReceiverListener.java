package com.jaldara.sdk.business.login;

import android.content.Context;
import android.content.Intent;

import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;

/**
 * 收到"com.jaldara.code"广播（短信验证码）时填入验证码，停掉等待计时并关闭加载框
 */
class SmsCodeReceiverListener implements SMSBrocastListener {

	final LoginRetrievePwdPhoneActivity activity;

	SmsCodeReceiverListener(LoginRetrievePwdPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.code = intent.getStringExtra("code");
		activity.receiverTimer.cancel();
		if (activity.mLoadingDialog != null) {
			activity.mLoadingDialog.dismiss();
		}
		activity.mCodeBet.setText(activity.code);
	}
}
