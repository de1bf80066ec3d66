package com.jaldara.sdk.business.pay;

import android.view.View;

import java.util.UUID;

/**
 * Each confirm gives the order a new id, so a retry never reuses the earlier order id.
 */
class PayConfirmClickListener implements View.OnClickListener {
    final PayForGlodActivity activity;

    PayConfirmClickListener(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mOrder.setOrderid(UUID.randomUUID().toString().replace("-", ""));
        // With no explicit choice the last channel is used; if that is null too, nothing is
        // submitted.
        if (this.activity.selectedChannel == null) {
            this.activity.selectedChannel = this.activity.lastChannel;
        }
        if (this.activity.selectedChannel == null) {
            return;
        }
        this.activity.submitPay(this.activity.buildPayParams(this.activity.selectedChannel.getId()));
    }
}
