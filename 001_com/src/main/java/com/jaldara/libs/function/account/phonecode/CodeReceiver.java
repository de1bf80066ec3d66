/*
 * Passes every broadcast it receives, with its context and intent unchanged, to the listener given
 * at construction, which is its only state.
 */
package com.jaldara.libs.function.account.phonecode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 验证码广播接收器, 交给页面的SMSBrocastListener
 */
public class CodeReceiver extends BroadcastReceiver {
	private SMSBrocastListener listener;

	public CodeReceiver(SMSBrocastListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		listener.onReceive(context, intent);
	}
}
