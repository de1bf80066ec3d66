/*
 * Click handler that hides the notice panel on the gold pay screen by setting it GONE, so it also
 * gives up its layout space.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

class GoldNoticeCloseListener implements View.OnClickListener {
    final PayForGlodActivity activity;

    GoldNoticeCloseListener(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mzw_sdk_id_goldpay_notice_content.setVisibility(View.GONE);
    }
}
