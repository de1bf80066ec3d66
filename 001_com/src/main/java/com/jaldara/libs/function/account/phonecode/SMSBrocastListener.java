package com.jaldara.libs.function.account.phonecode;

import android.content.Context;
import android.content.Intent;

/**
 * 收到验证码广播(com.jaldara.code, extra "code")时的处理
 */
public interface SMSBrocastListener {
	void onReceive(Context context, Intent intent);
}
