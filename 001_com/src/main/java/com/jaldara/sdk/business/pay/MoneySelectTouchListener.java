/*
 * Touch handler for the preset amount buttons. It highlights the touched button and greys out the
 * rest, and it restores the custom field's black text and hint. It also sets chargeValue from the
 * button text.
 */
package com.jaldara.sdk.business.pay;

import android.graphics.Color;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.jaldara.sdk.R;

class MoneySelectTouchListener implements View.OnTouchListener {
	/**
	 * 外部Activity
	 */
	final GlodChargeActivity activity;

	/**
	 * @param activity
	 *            外部Activity
	 */
	MoneySelectTouchListener(GlodChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		activity.mzw_sdk_id_goldcharge_other.setTextColor(Color.BLACK);
		activity.mzw_sdk_id_goldcharge_other.setHint("其他金额");

		TextView cardMoney = (TextView) v;
		String content = String.valueOf(cardMoney.getText());

		// Buttons are matched by their text, so two buttons with the same label would both be
		// highlighted.
		for (TextView view : activity.cardMoneyList) {
			if (content.equals(String.valueOf(view.getText()))) {
				view.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_selected);
				view.setTextColor(Color.WHITE);
			} else {
				view.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
				view.setTextColor(Color.GRAY);
			}
		}
		// 去掉最后一个字符（单位）
		activity.chargeValue = content.substring(0, content.length() - 1);
		// With the last character dropped just above, a button reading "50元" sets chargeValue to
		// "50" and the label shows that number.
		activity.mzw_sdk_id_goldcharge_money.setText(Html.fromHtml(activity.getResources().getString(R.string.mzw_sdk_goldcharge_money, activity.chargeValue)));
		// Returning false leaves the event unconsumed, and this runs for each touch event, not
		// only the final lift.
		return false;
	}

}
