package com.jaldara.sdk.business.pay;

import android.graphics.Color;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;

class GlodChargeMoneyTouchListener implements View.OnTouchListener {

	final GlodChargeActivity activity;
	
	GlodChargeMoneyTouchListener(GlodChargeActivity activity){
		this.activity=activity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		activity.other.setTextColor(Color.BLACK);
		activity.other.setHint("其他金额");
		TextView lastSelectView = (TextView) v;
		String value = String.valueOf(lastSelectView.getText());
		for (TextView itemView : activity.cardMoneyList) {
			String itemValue = String.valueOf(itemView.getText());
			if (value.equals(itemValue)) {
				itemView.setBackgroundResource(R.drawable.olsdk_pay_glod_money_selected);
				itemView.setTextColor(Color.WHITE);
			} else {
				itemView.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
				itemView.setTextColor(Color.GRAY);
			}
		}
		
		// 更新 chargevalue
		activity.chargeValue=value.substring(0, value.length()-1);
		
		activity.olsdk_pay_goldMoney.setText(Html.fromHtml(activity.getResources().getString(R.string.olsdk_pay_chargemoney,
				activity.chargeValue)));
		return false;
	}

}
