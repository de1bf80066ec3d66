/*
 * Handles a tap on a payment channel in the grid. It collapses the grid, records the tapped
 * PayTypeItem as selectedChannel, rebuilds the adapter around that choice and redraws the header
 * name and icon. For the yeepay credit and debit channels it also shows a loading dialog and
 * requests the bound cards, hiding both card views until that request answers.
 */
package com.jaldara.sdk.business.pay;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.adapter.PayTypeAdapter;
import com.jaldara.sdk.business.pay.domain.PayTypeItem;

import java.util.List;

class PayMainChannelClickListener implements AdapterView.OnItemClickListener {

	final PayMainActivity activity;
	/**
	 * Untyped list of PayTypeItem entries, indexed directly by the grid position passed to
	 * onItemClick.
	 */
	private final List items;
	PayMainChannelClickListener(PayMainActivity activity, List items){
		this.activity=activity;
		this.items=items;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.mSplitView.setVisibility(View.GONE);
		activity.mGridView.setVisibility(View.GONE);
		activity.olsdk_clickswitch.setImageResource(R.drawable.mzw_general_clickopen);
		activity.selectedChannel = (PayTypeItem)this.items.get(position);
		activity.adapter = new PayTypeAdapter(this.items, activity, activity.selectedChannel);
		activity.mGridView.setAdapter(activity.adapter);
		activity.olsdk_pay_typename.setText(Html.fromHtml(activity.getResources().getString(R.string.olsdk_pay_typename,
				activity.selectedChannel.getName())));
		activity.olsdk_pay_typeicon.setImageResource(activity.selectedChannel.getTitleIcon());
		if ("yeepay_credit".equals(activity.selectedChannel.getId())
				||"yeepay_debit".equals(activity.selectedChannel.getId())) {
			activity.showLoadingDialog(R.string.olsdk_pay_dialog_bindcard_loading);
			activity.getCardsRequest(activity.selectedChannel.getId());
			activity.mBindCardDefault.setVisibility(View.GONE);
			activity.mBindedLayout.setVisibility(View.GONE);
		}
	}

}
