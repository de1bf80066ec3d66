/*
 * Turns a finished Weibo authorization into a profile request: it builds an access token from the
 * bundle and asks UsersAPI for the user with the returned uid.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.UsersAPI;

class WeiboLoginListener extends WeiboDialogListener {

   public WeiboLoginListener(final WeiboAccountImpl owner, HttpCallback callback) {
      super(owner, callback);
      owner2 = owner;
   }

   final WeiboAccountImpl owner2;
   @Override
   public void handleLoginBundle(Bundle bundle) {
      String accessToken = bundle.getString("access_token");
      String expires_in = bundle.getString("expires_in");
      String userId = bundle.getString("uid");
      Oauth2AccessToken token = new Oauth2AccessToken(accessToken, expires_in);
      UsersAPI u = new UsersAPI(token);
      // Long.valueOf throws if uid is missing or not numeric; the uid is also passed on as the
      // openid reported later.
      u.show(Long.valueOf(userId), new WeiboUserInfoListener(owner2, callback, userId));
   }
}
