/*
 * Opens or closes the payment-channel grid from the switch view. Opening shows the grid and the
 * split line and hides the default bound card. Closing falls back to lastChannel when nothing is
 * selected, then shows the default bound card only for a yeepay credit or debit channel with at
 * least one bound card; otherwise it hides the split line.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

import com.jaldara.sdk.R;

class PayMainChannelToggleListener implements View.OnClickListener {
	final PayMainActivity activity;
	PayMainChannelToggleListener(PayMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.mGridView.getVisibility()==View.GONE){
			activity.olsdk_clickswitch.setImageResource(R.drawable.mzw_general_clickclose);
			activity.mBindCardDefault.setVisibility(View.GONE);
			activity.mGridView.setVisibility(View.VISIBLE);
			activity.mSplitView.setVisibility(View.VISIBLE);
		}else if(activity.mGridView.getVisibility()==View.VISIBLE){
			activity.mGridView.setVisibility(View.GONE);
			activity.olsdk_clickswitch.setImageResource(R.drawable.mzw_general_clickopen);
			if (activity.selectedChannel==null) {
				activity.selectedChannel=activity.lastChannel;
			}
			if (("yeepay_credit".equals(activity.selectedChannel.getId())||
					"yeepay_debit".equals(activity.selectedChannel.getId()))
					&&activity.bindCards!=null
					&&activity.bindCards.size()>0) {
				activity.mBindCardDefault.setVisibility(View.VISIBLE);
			}else {
				activity.mSplitView.setVisibility(View.GONE);
			}
		}
	}

}
