/*
 * Shows the float window for the pay activity and then clears the shared AppConfig.payLocked flag,
 * in that order, each time it runs.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;
import com.jaldara.sdk.core.config.AppConfig;

class ReleaseLockRunnable implements Runnable {
    final PayForGlodActivity activity;

    ReleaseLockRunnable(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FloatWindowManager.show(activity);
        AppConfig.payLocked = false;
    }
}
