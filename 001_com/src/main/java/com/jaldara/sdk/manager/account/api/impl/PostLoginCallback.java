/*
 * Completion callback used by autoLogin: only success is overridden, and it passes the context to
 * HttpHelper.afterAutoLogin without reading the action or data. Other events fall to
 * SimpleHttpCallback.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.content.Context;
import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.SimpleHttpCallback;

class PostLoginCallback extends SimpleHttpCallback {
    final AccountApiImpl owner;
    final Context context;

    PostLoginCallback(final AccountApiImpl owner, final Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    /**
     * @see com.jaldara.sdk.core.http.SimpleHttpCallback#onSuccess
     */
    @Override
    public void onSuccess(String action, Bundle data) {
        HttpHelper.afterAutoLogin(this.context);
    }
}
