/*
 * Runs postLogin with the fields held by a UserInfoCallback, so the server login starts on the UI
 * thread after a third-party login.
 */
package com.jaldara.sdk.manager.account.api.impl;

class UiLoginRunnable implements Runnable {
    final UserInfoCallback callback;

    UiLoginRunnable(final UserInfoCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.owner.postLogin(this.callback.context, this.callback.action, this.callback.params,
                this.callback.callback);
    }
}
