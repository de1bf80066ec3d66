/*
 * Shows the floating window for the pay activity and sets AppConfig.payFlag to true;
 * PayMainHideFloatRunnable reverses both.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;
import com.jaldara.sdk.core.config.AppConfig;

class PayMainShowFloatRunnable implements Runnable {

	final PayMainActivity activity;
	
	PayMainShowFloatRunnable(PayMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		FloatWindowManager.show(activity);
		AppConfig.payFlag=true;
	}

}
