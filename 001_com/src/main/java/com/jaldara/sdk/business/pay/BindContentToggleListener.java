/*
 * Click handler that expands or collapses the bound-payment content panel of PayForGlodActivity
 * and swaps the arrow icon to match, using the panel's current visibility as its only state.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.ImageView;
import com.jaldara.sdk.R;

class BindContentToggleListener implements View.OnClickListener {
    final PayForGlodActivity activity;
    final ImageView checkIcon;

    BindContentToggleListener(PayForGlodActivity activity, ImageView checkIcon) {
        this.activity = activity;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed; a panel that is INVISIBLE falls into the else branch and
        // is treated as expanded, so it gets set to GONE.
        if (activity.mzw_sdk_id_goldpay_paytype_bindcontent.getVisibility() == View.GONE) {
            checkIcon.setImageResource(R.drawable.mzw_sdk_drawable_paytype_retract);
            activity.mzw_sdk_id_goldpay_paytype_bindcontent.setVisibility(View.VISIBLE);
        } else {
            activity.mzw_sdk_id_goldpay_paytype_bindcontent.setVisibility(View.GONE);
            checkIcon.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
        }
    }
}
