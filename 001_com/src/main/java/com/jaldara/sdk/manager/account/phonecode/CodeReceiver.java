package com.jaldara.sdk.manager.account.phonecode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CodeReceiver extends BroadcastReceiver{
	private CodeIntentHandler handler;
	
	/**
	 * The handler is stored unchecked, so a null one fails only when the first broadcast arrives.
	 */
	public CodeReceiver(CodeIntentHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Every intent is passed on as received; this receiver does no filtering of its own.
		handler.handleIntent(context, intent);
	}
	
}
