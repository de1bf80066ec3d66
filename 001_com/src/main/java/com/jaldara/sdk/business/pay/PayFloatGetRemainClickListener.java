/*
 * Pay button handler that makes the button unclickable before calling pay(), so further taps
 * cannot start a second payment through this listener.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

class PayFloatGetRemainClickListener implements View.OnClickListener {

	final PayFloatGetRemainActivity activity;
	
	PayFloatGetRemainClickListener(PayFloatGetRemainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.mzw_sdk_paydialog_paybutton.setClickable(false);
		activity.pay();
	}

}
