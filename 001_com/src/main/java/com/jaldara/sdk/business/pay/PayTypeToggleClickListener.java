/*
 * Expands or collapses the pay-type grid when the switch is clicked, swapping the switch icon to
 * match.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;
import com.jaldara.sdk.R;

class PayTypeToggleClickListener implements View.OnClickListener {
    final PayForGlodActivity activity;

    PayTypeToggleClickListener(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE and 0 is View.VISIBLE, so an INVISIBLE grid matches neither branch and
        // the click does nothing. Expanding hides the default bank card while the grid is open.
        if (this.activity.mzw_sdk_id_goldpay_paytype_gridview.getVisibility() == 8) {
            this.activity.mzw_sdk_id_goldpay_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_retract);
            this.activity.mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.GONE);
            this.activity.mzw_sdk_id_goldpay_paytype_gridview.setVisibility(View.VISIBLE);
        } else if (this.activity.mzw_sdk_id_goldpay_paytype_gridview.getVisibility() == 0) {
            this.activity.mzw_sdk_id_goldpay_paytype_gridview.setVisibility(View.GONE);
            this.activity.mzw_sdk_id_goldpay_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
            // On collapse the default bank card comes back only for a "yeepay_credit" or
            // "yeepay_debit" channel with at least one bound card. lastChannel stands in when no
            // channel was chosen.
            if (this.activity.selectedChannel == null) {
                this.activity.selectedChannel = this.activity.lastChannel;
            }
            if (("yeepay_credit".equals(this.activity.selectedChannel.getId()) || "yeepay_debit".equals(this.activity.selectedChannel.getId())) && this.activity.bindCards != null && this.activity.bindCards.size() > 0) {
                this.activity.mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.VISIBLE);
            }
        }
    }
}
