/*
 * Bridges a third-party login to the server login: on success it copies openid, username and
 * iconpath from the returned Bundle into the shared login params, then posts a UiLoginRunnable to
 * the UI thread to call postLogin. context must be an Activity for that cast.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.SimpleHttpCallback;

import java.util.Map;

class UserInfoCallback extends SimpleHttpCallback {
    final AccountApiImpl owner;
    final Map params;
    final Context context;
    final String action;
    final HttpCallback callback;

    UserInfoCallback(final AccountApiImpl owner, final Map params, final Context context, final String action,
            final HttpCallback callback) {
        super();
        this.owner = owner;
        this.params = params;
        this.context = context;
        this.action = action;
        this.callback = callback;
    }

    /**
     * @see com.jaldara.sdk.core.http.SimpleHttpCallback#onSuccess
     */
    @Override
    public void onSuccess(String action, Bundle data) {
        // Keys absent from the Bundle give null, which is put into the map as is.
        String openid = data.getString("openid");
        String name = data.getString("username");
        String iconpath = data.getString("iconpath");

        this.params.put("openid", openid);
        this.params.put("name", name);
        this.params.put("iconpath", iconpath);
        ((Activity) this.context).runOnUiThread(new UiLoginRunnable(this));
    }
}
