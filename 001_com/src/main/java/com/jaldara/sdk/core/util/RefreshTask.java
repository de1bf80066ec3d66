/*
 * Timer task that, from the Timer's background thread, posts an empty message to
 * TokenRefresher.handler so that the check and the request run on the handler's thread.
 */
package com.jaldara.sdk.core.util;

import android.os.Message;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	@Override
	public void run() {
		Message message = TokenRefresher.handler.obtainMessage();
		TokenRefresher.handler.sendMessage(message);
	}

}
