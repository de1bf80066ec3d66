/*
 * Hides the floating window for the pay activity and sets AppConfig.payFlag to false, undoing
 * PayMainShowFloatRunnable.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;
import com.jaldara.sdk.core.config.AppConfig;

class PayMainHideFloatRunnable implements Runnable {

	final PayMainActivity activity;
	
	PayMainHideFloatRunnable(PayMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		FloatWindowManager.hide(activity);	
		AppConfig.payFlag=false;
	}

}
