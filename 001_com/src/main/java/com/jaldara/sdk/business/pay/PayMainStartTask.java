/*
 * Runnable that shows the floating window over the pay activity, then sets the global flag that
 * records the floating window as enabled.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;
import com.jaldara.sdk.core.config.AppConfig;

class PayMainStartTask implements Runnable {

	final PayMainActivity activity;

	PayMainStartTask(PayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FloatWindowManager.show(activity);
		AppConfig.floatWindowEnabled = true;
	}

}
