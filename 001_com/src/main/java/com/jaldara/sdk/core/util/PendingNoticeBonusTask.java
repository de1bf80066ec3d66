/*
 * Opens NoticeBonusActivity with the notice text and finishes the host.
 * PostLoginRouter.showBonusNotices posts it one second after deciding that today's first bonus
 * popup should show.
 */
package com.jaldara.sdk.core.util;

import android.app.Activity;
import android.content.Intent;

import com.jaldara.sdk.business.notice.NoticeBonusActivity;

final class PendingNoticeBonusTask implements Runnable {
    final Activity activity;
    final String notice;

    PendingNoticeBonusTask(Activity activity, String notice) {
        this.activity = activity;
        this.notice = notice;
    }

    public void run() {
        Intent it = new Intent(this.activity, NoticeBonusActivity.class);
        it.putExtra("notice", this.notice);
        this.activity.startActivity(it);
        this.activity.finish();
    }
}
