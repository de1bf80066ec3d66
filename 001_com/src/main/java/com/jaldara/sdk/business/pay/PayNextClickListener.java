/*
 * Opens the card-pay input screen with the chosen frp and money values added to whatever the
 * activity's datas bundle already holds.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

class PayNextClickListener implements View.OnClickListener {

	final CardPaySelecteActivity activity;
	
	PayNextClickListener(CardPaySelecteActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.datas.putString("frp_value",activity.finalSelectedFrp);
		activity.datas.putString("money_value", activity.finalSelectedMoney);
		activity.intent = new Intent(activity,CardPayInputActivity.class);
		activity.intent.putExtras(activity.datas);
		activity.startActivity(activity.intent);
	}

}
