/*
 * Runnable that, when run, sets the shared static AppConfig.payFlag to true.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.core.config.AppConfig;

class ShowFlagRunnable implements Runnable {
    final PayForGlodActivity activity;

    ShowFlagRunnable(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Static flag, so every reader of AppConfig sees this change.
        AppConfig.payFlag = true;
    }
}
