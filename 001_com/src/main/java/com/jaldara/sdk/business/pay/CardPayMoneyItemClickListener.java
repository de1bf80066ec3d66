package com.jaldara.sdk.business.pay;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.adapter.CardPayAdapter;
import com.jaldara.sdk.business.pay.domain.CardPayItem;

class CardPayMoneyItemClickListener implements AdapterView.OnItemClickListener {

	final CardPaySelecteActivity activity;

	CardPayMoneyItemClickListener(CardPaySelecteActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (position < 4) {
			activity.currentSelectedMoneyItem = (CardPayItem) activity.moneyValueItems
					.get(position);

			activity.finalSelectedMoney = activity.currentSelectedMoneyItem
					.getName();

			activity.olsdk_card_pay_toast
					.setText(Html
							.fromHtml(activity.getResources().getString(R.string.olsdk_pay_card_toast_selected,activity.finalSelectedMoney)));
			activity.moneyGridAdapter = new CardPayAdapter(
					activity.moneyValueItems, activity, false,
					activity.currentSelectedMoneyItem);

			activity.money_values.setAdapter(activity.moneyGridAdapter);
		}
	}
}
