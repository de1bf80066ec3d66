package com.jaldara.sdk.business.login;

import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.UserData;

/**
 * Runs the auto login for the given user, unless the switch was pressed during the delay.
 */
class AutoLoginRunnable implements Runnable {
    final LoginAutoLoginActivity activity;

    final UserData userData;

    AutoLoginRunnable(LoginAutoLoginActivity activity, UserData userData) {
        this.activity = activity;
        this.userData = userData;
    }

    @Override
    public void run() {
        // The activity's instance serves as both the context and the result callback.
        if (!activity.cancelLogin) {
            AccountFacade.autoLogin(activity.instance, userData, activity.instance);
        }
    }
}
