/*
 * Opens CheckGiftActivity with the "bonus" amount and "gifturl" copied from the login-result
 * bundle. PostLoginRouter.routeAfterResult posts this task with a one-second delay. A
 * NoticeActivity host adds an "isnoticejump" marker to the intent.
 */
package com.jaldara.sdk.core.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldara.sdk.business.act.CheckGiftActivity;
import com.jaldara.sdk.business.notice.NoticeActivity;

final class GiftCheckTask implements Runnable {
    final Bundle bundle;
    final Activity activity;
    final String action;

    GiftCheckTask(Bundle bundle, Activity activity, String action) {
        this.bundle = bundle;
        this.activity = activity;
        this.action = action;
    }

    public void run() {
        double bonus = this.bundle.getDouble("bonus");
        String giftUrl = this.bundle.getString("gifturl");
        Intent it = new Intent(this.activity, CheckGiftActivity.class);
        if (this.activity instanceof NoticeActivity) {
            it.putExtra("isnoticejump", true);
        }

        it.putExtra("bonus", bonus);
        it.putExtra("gifturl", giftUrl);
        this.activity.startActivity(it);
        // The action must be non-null. Any value other than "finish" leaves the host open
        // underneath the gift page.
        if (this.action.equals("finish")) {
            this.activity.finish();
        }
    }
}
