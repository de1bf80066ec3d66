/*
 * Handles a touch on a preset amount button. It highlights that button and greys out the rest of
 * activity.cardMoneyList, restores the other-amount field's look, and writes the chosen amount
 * into the shared chargeValue that GlodChargeOrderClickListener reads.
 */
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
		activity.mzw_sdk_id_goldcharge_other.setTextColor(Color.BLACK);
		activity.mzw_sdk_id_goldcharge_other.setHint("其他金额");
		TextView lastSelectView = (TextView) v;
		String value = String.valueOf(lastSelectView.getText());
		for (TextView itemView : activity.cardMoneyList) {
			String itemValue = String.valueOf(itemView.getText());
			// Buttons are matched by their text, so the touched button is found by comparing
			// labels.
			if (value.equals(itemValue)) {
				itemView.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_selected);
				itemView.setTextColor(Color.WHITE);
			} else {
				itemView.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
				itemView.setTextColor(Color.GRAY);
			}
		}
		
		// 更新 chargevalue
		activity.chargeValue=value.substring(0, value.length()-1);
		
		// chargeValue was set just above by dropping the label's last character, so a label "50"
		// followed by one suffix character gives "50". That value is formatted into the money
		// line.
		activity.mzw_sdk_id_goldcharge_money.setText(Html.fromHtml(activity.getResources().getString(R.string.mzw_sdk_goldcharge_money,
				activity.chargeValue)));
		// Returning false leaves the touch unconsumed, so the view's normal touch handling still
		// runs.
		return false;
	}

}
