/*
 * Click handler that hides the notice panel on the main pay screen by setting it GONE, which also
 * removes it from the layout.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

class MainNoticeCloseListener implements View.OnClickListener {
    final PayMainActivity activity;

    MainNoticeCloseListener(PayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mzw_sdk_id_paymain_notice_content.setVisibility(View.GONE);
    }
}
