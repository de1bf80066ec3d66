/*
 * Opens NoticeBonusActivity with the notice text and finishes the host.
 * PostLoginRouter.showBonusNotices posts it one second later when today's popup was already shown
 * but the bonus owner's uid has changed.
 */
package com.jaldara.sdk.core.util;

import android.app.Activity;
import android.content.Intent;

import com.jaldara.sdk.business.notice.NoticeBonusActivity;

final class PendingNoticeBonusTaskAlt implements Runnable {
    final Activity activity;
    final String notice;

    PendingNoticeBonusTaskAlt(Activity activity, String notice) {
        this.activity = activity;
        this.notice = notice;
    }

    public void run() {
        Intent in = new Intent(this.activity, NoticeBonusActivity.class);
        in.putExtra("notice", this.notice);
        this.activity.startActivity(in);
        this.activity.finish();
    }
}
