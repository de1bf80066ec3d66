/*
 * Stops an auto login the user cancelled. It flags the activity, resets account state and drops
 * its pending HTTP requests.
 */
package com.jaldara.sdk.business.login;

import android.view.View;

import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.manager.account.AccountFacade;

/**
 * Cancels the ongoing login when the "cancel login" button is clicked.
 */
class CancelLoginClickListener implements View.OnClickListener {
    final LoginAutoLoginActivity activity;

    CancelLoginClickListener(LoginAutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set first, so that a pending AutoLoginRunnable sees the flag when it runs and skips
        // AccountFacade.autoLogin.
        activity.cancelLogin = true;
        AccountFacade.reset(activity.instance);
        HttpHelper.cancelRequests(activity.instance);
    }
}
