/*
 * Returns true to consume each long press on the notice WebView, so its default long-press
 * handling never runs.
 */
package com.jaldara.sdk.business.notice;

import android.view.View;

class NoticeLongClickListener implements View.OnLongClickListener {
    final NoticeActivity activity;

    NoticeLongClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
