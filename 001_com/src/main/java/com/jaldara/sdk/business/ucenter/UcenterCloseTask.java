/*
 * Runnable that calls FloatWindowHelper.show and then sets the shared AppConfig.floatWindowVisible
 * flag to false, in that order, each time it runs.
 */
package com.jaldara.sdk.business.ucenter;

import com.jaldara.sdk.business.fwindow.FloatWindowHelper;
import com.jaldara.sdk.core.config.AppConfig;

class UcenterCloseTask implements Runnable {
    final UcenterFragment fragment;
    UcenterCloseTask(UcenterFragment ucenterFragment) {
        this.fragment = ucenterFragment;
    }

    @Override
    public void run() {
        FloatWindowHelper.show();
        AppConfig.floatWindowVisible = false;
    }
}
