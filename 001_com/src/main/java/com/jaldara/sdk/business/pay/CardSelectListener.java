/*
 * Click handler for one bound card in the gold pay list: it shows that card as the default and
 * moves the single checked mark onto the clicked view, which the activity tracks in
 * mCheckCardView.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

import com.jaldara.sdk.business.pay.domain.AdapterItemBindCard;

class CardSelectListener implements View.OnClickListener {
    final PayForGlodActivity activity;
    final AdapterItemBindCard card;

    CardSelectListener(PayForGlodActivity activity, AdapterItemBindCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        activity.showDefaultCard(card);
        // Clicking the view that is already checked skips the uncheck/check pair; on the first
        // click mCheckCardView is null, so only the check runs.
        if (activity.mCheckCardView != v) {
            if (activity.mCheckCardView != null) {
                activity.setCardChecked(activity.mCheckCardView, false);
            }
            activity.mCheckCardView = v;
            activity.setCardChecked(activity.mCheckCardView, true);
        }
    }
}
