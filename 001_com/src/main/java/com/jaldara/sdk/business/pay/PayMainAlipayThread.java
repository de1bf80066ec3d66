/*
 * Runs PayMainActivity.callAlipay on its own thread once started.
 */
package com.jaldara.sdk.business.pay;

class PayMainAlipayThread extends Thread {

	final PayMainActivity activity;
	
	PayMainAlipayThread(PayMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		activity.callAlipay();
	}
	
}
