/*
 * Runnable that hides the float window and clears AppConfig.sdkReady when it runs.
 */
package com.jaldara.sdk.business.ucenter;

import com.jaldara.sdk.business.fwindow.FloatWindowHelper;
import com.jaldara.sdk.core.config.AppConfig;

class UcenterDismissTask implements Runnable {
	final UcenterMenuFragment owner;

	UcenterDismissTask(UcenterMenuFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		FloatWindowHelper.hide();
		AppConfig.sdkReady = false;
	}
}
