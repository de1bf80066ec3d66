/*
 * Hides the floating window for the pay activity and sets AppConfig.payFlag to false, exactly as
 * PayMainHideFloatRunnable does.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;
import com.jaldara.sdk.core.config.AppConfig;

class PayMainHideFloatRetryRunnable implements Runnable {

	final PayMainActivity activity;
	
	PayMainHideFloatRetryRunnable(PayMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		FloatWindowManager.hide(activity);	
		AppConfig.payFlag=false;
	}
}
