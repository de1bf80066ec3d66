package com.jaldara.sdk.business.pay;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.pay.adapter.CardPayGridAdapter;
import com.jaldara.sdk.business.pay.domain.AdapterItemCardPay;
import com.jaldara.sdk.R;

class MoneyItemClickListener implements AdapterView.OnItemClickListener {

	final CardPaySelecteActivity activity;

	MoneyItemClickListener(CardPaySelecteActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (position < 4) {
			activity.currentSelectedMoneyItem = (AdapterItemCardPay) activity.moneyValueItems
					.get(position);

			activity.finalSelectedMoney = activity.currentSelectedMoneyItem
					.getName();

			activity.mzw_sdk_id_cardpay_tips
					.setText(Html
							.fromHtml(activity.getResources().getString(activity.payType == 4 ? R.string.mzw_sdk_cardpay_tips_mobile : R.string.mzw_sdk_cardpay_tips_game,activity.finalSelectedMoney)));
			activity.moneyGridAdapter = new CardPayGridAdapter(
					activity.moneyValueItems, activity, false,
					activity.currentSelectedMoneyItem);

			activity.mzw_sdk_id_cardpay_valuegridview.setAdapter(activity.moneyGridAdapter);
		}
	}
}
