/*
 * Fades the shown floating view to half opacity and queues message 1 on the owner's handler for
 * two seconds later, then refreshes the layout.
 */
package com.jaldara.sdk.business.fwindow;

import android.annotation.SuppressLint;

class MenuHideTask implements Runnable {
    final FloatWindowView owner;

    MenuHideTask(FloatWindowView o) {
        owner = o;
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        if (owner.rootLayout.isShown()) {
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            // setAlpha needs Honeycomb or later, so older releases skip the fade and the message
            // but still refresh.
            if (sdkInt >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                owner.rootLayout.setAlpha(0.5f);
                owner.handler.sendEmptyMessageDelayed(1, 2000);
            }
            owner.refreshLayout();
        }
    }
}
