/*
 * Starts a Weibo OAuth authorization through the SDK and hands the result to a WeiboLoginListener,
 * which then fetches the user's profile.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.Weibo;
import com.jaldara.sdk.manager.account.api.ThirdPartyLogin;

public class WeiboAccountImpl implements ThirdPartyLogin {
    @Override
    public void login(Context context, HttpCallback callback) {
        Weibo.getInstance("YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html")
                .authorize(context, new WeiboLoginListener(this, callback));
    }
}
