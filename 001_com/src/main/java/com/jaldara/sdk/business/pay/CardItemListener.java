/*
 * Click handler for one bound-card row. It shows the tapped card as the default card, then moves
 * the activity's single checked row from the row checked before to the tapped one.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

import com.jaldara.sdk.business.pay.domain.AdapterItemBindCard;

class CardItemListener implements View.OnClickListener {
	final PayMainActivity activity;
	private final AdapterItemBindCard cardBean;

	CardItemListener(PayMainActivity activity, AdapterItemBindCard cardBean) {
		this.activity = activity;
		this.cardBean = cardBean;
	}

	@Override
	public void onClick(View view) {
		// reset the default bank card number view.
		activity.inflateDefaultCardView(cardBean);
		// reset the card checkbox state.
		if (activity.mCheckCardView != view) {
			// Skipped while no row is recorded as checked yet, so there is nothing to collapse.
			if (activity.mCheckCardView != null) {
				activity.collapseCheckBox(activity.mCheckCardView, false);
			}
			activity.mCheckCardView = view;
			activity.collapseCheckBox(activity.mCheckCardView, true);
		}
	}
}
