/*
 * Runnable that sets the global AppConfig.payFlag to true; run never touches the activity it
 * holds.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.core.config.AppConfig;

class EnableFlagRunnable implements Runnable {
    final PayForGlodActivity activity;

    EnableFlagRunnable(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppConfig.payFlag = true;
    }
}
