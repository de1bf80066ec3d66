/*
 * Runnable that hides the floating window for the gold pay activity and then clears the global
 * AppConfig.payFlag, undoing what the flag-setting runnables do.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.business.fwindow.FloatWindowManager;
import com.jaldara.sdk.core.config.AppConfig;

class HideFloatWindowRunnable implements Runnable {
    final PayForGlodActivity activity;

    HideFloatWindowRunnable(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FloatWindowManager.hide(activity);
        AppConfig.payFlag = false;
    }
}
