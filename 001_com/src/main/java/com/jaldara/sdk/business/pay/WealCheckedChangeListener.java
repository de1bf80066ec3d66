/*
 * Checkbox listener that switches two pay-screen labels between value pairs held by the activity.
 * When checked, the order-amount label shows the next weal value and the weal label shows the next
 * bonus. When unchecked, they show the order money and the current weal value. Both labels are
 * formatted with the activity's df and rendered from HTML resource strings.
 */
package com.jaldara.sdk.business.pay;

import android.text.Html;
import android.widget.CompoundButton;

import com.jaldara.sdk.R;

class WealCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

	final PayMainActivity activity;
	
	WealCheckedChangeListener(PayMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton view, boolean check) {
		if(check){
			activity.olsdk_pay_ordermoney.setText(Html.fromHtml(
					activity.getResources().getString(
							R.string.olsdk_pay_ordermoney, 
							activity.df.format(activity.wealNextValue))));
			activity.olsdk_current_weal.setText(
					Html.fromHtml(
							activity.getResources().getString(R.string.olsdk_pay_current_weal, 
								activity.df.format(activity.wealNextBonusValue))
					));
		}else{
			activity.olsdk_pay_ordermoney.setText(Html.fromHtml(
					activity.getResources().getString(
							R.string.olsdk_pay_ordermoney, 
							activity.df.format(activity.mOrder.getMoney()))));
			activity.olsdk_current_weal.setText(
					Html.fromHtml(
							activity.getResources().getString(R.string.olsdk_pay_current_weal, 
								activity.df.format(activity.wealCurrentValue))
					));
		}
	}

}
