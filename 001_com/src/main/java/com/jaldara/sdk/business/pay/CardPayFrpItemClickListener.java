package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.pay.adapter.CardPayAdapter;
import com.jaldara.sdk.business.pay.domain.CardPayItem;

class CardPayFrpItemClickListener implements AdapterView.OnItemClickListener {

	final CardPaySelecteActivity activity;

	CardPayFrpItemClickListener(CardPaySelecteActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		activity.currentSelectedFrpItem = (CardPayItem) activity.frpItems.get(position);
		activity.finalSelectedFrp = activity.currentSelectedFrpItem.getName();

		if (activity.payType == 4) {
			activity.frpTypeGridAdapter = new CardPayAdapter(activity.frpItems,
					activity, true, activity.currentSelectedFrpItem);
		} else {
			activity.frpTypeGridAdapter = new CardPayAdapter(activity.frpItems,
					activity, false, activity.currentSelectedFrpItem);
		}

		activity.card_types.setAdapter(activity.frpTypeGridAdapter);
	}
}
