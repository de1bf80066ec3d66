/*
 * Broadcast receiver that passes each received context and intent, unchanged, to the
 * SMSBrocastListener given to its constructor.
 */
package com.jaldara.sdk.manager.account.phonecode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;

public class CodeReceiver extends BroadcastReceiver{
	private SMSBrocastListener handler;
	
	public CodeReceiver(SMSBrocastListener handler) {
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// There is no null check, so a receiver built with a null handler throws on its first
		// broadcast.
		handler.onReceive(context, intent);
	}
	
}
