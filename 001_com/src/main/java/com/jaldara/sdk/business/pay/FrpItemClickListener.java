package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.pay.adapter.CardPayGridAdapter;
import com.jaldara.sdk.business.pay.domain.AdapterItemCardPay;

class FrpItemClickListener implements AdapterView.OnItemClickListener {

	final CardPaySelecteActivity activity;

	FrpItemClickListener(CardPaySelecteActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		activity.currentSelectedFrpItem = (AdapterItemCardPay) activity.frpItems.get(position);
		activity.finalSelectedFrp = activity.currentSelectedFrpItem.getName();

		if (activity.payType == 4) {
			activity.frpTypeGridAdapter = new CardPayGridAdapter(activity.frpItems,
					activity, true, activity.currentSelectedFrpItem);
		} else {
			activity.frpTypeGridAdapter = new CardPayGridAdapter(activity.frpItems,
					activity, false, activity.currentSelectedFrpItem);
		}

		activity.mzw_sdk_id_cardpay_frpgridview.setAdapter(activity.frpTypeGridAdapter);
	}
}
