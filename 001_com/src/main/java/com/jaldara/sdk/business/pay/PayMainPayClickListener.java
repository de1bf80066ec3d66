/*
 * Starts a wap payment for the selected channel, or for lastChannel if none was chosen, after
 * giving the order a new dash-free UUID id. No loading dialog is shown and no last pay type is
 * saved.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

import java.util.UUID;

class PayMainPayClickListener implements View.OnClickListener {
	final PayMainActivity activity;
	PayMainPayClickListener(PayMainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.mOrder.setOrderid(UUID.randomUUID().toString().replace("-", ""));
		if (activity.selectedChannel==null) {
			activity.selectedChannel=activity.lastChannel;
		}
		activity.wapPay(activity.getPayParams(activity.selectedChannel.getId()));
	}

}
