/*
 * Consumes every long press by returning true, so the view's default long-press handling never
 * runs.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;

class HeepayLongClickBlocker implements View.OnLongClickListener {
    final HeepayWeiXinActivity activity;

    HeepayLongClickBlocker(HeepayWeiXinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
