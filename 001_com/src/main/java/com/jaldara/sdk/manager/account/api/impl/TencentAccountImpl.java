/*
 * Starts a QQ login through the Tencent SDK and waits for the token on a broadcast. login
 * registers an AuthReceiver for com.tencent.auth.BROWSER and opens the SDK login; on the broadcast
 * the receiver unregisters itself, then reports an empty token as failure or asks TencentOpenAPI
 * for the openid, continuing in TencentTokenCallback. activeReceiver tracks one pending receiver
 * at a time.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.api.ThirdPartyLogin;

public class TencentAccountImpl implements ThirdPartyLogin {

    public class AuthReceiver extends BroadcastReceiver {

        /**
         * The context it was registered on, kept so it unregisters from the same one.
         */
        private Context context;

        private HttpCallback callback;

        public AuthReceiver(Context context, HttpCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle extras = intent.getExtras();
                // A broadcast without extras throws here and ends in the catch below with no
                // callback.
                String accessToken = extras.getString("access_token");
                unregisterAuthReceiver(this.context, this);
                if (TextUtils.isEmpty(accessToken)) {
                    Log.e("tencentAccount", "accessToken is empty");
                    this.callback.onFailure("login", extras.getString("error"), "accessToken is empty");
                } else {
                    com.tencent.tauth.TencentOpenAPI.openid(accessToken,
                            new TencentTokenCallback(TencentAccountImpl.this, accessToken, this.callback, this.context));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private AuthReceiver activeReceiver;

    private void unregisterAuthReceiver(Context context, AuthReceiver authReceiver) {
        // Clears the tracked receiver only if it is the one removed; unregister errors, such as
        // for an already removed receiver, are printed and ignored.
        if (activeReceiver == authReceiver) {
            activeReceiver = null;
        }
        try {
            context.unregisterReceiver(authReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerAuthReceiver(Context context, HttpCallback callback) {
        // A new login replaces any pending receiver, so only the latest callback gets the token.
        if (activeReceiver != null) {
            unregisterAuthReceiver(activeReceiver.context, activeReceiver);
        }
        try {
            AuthReceiver authReceiver = new AuthReceiver(context, callback);
            activeReceiver = authReceiver;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.tencent.auth.BROWSER");
            // Android 13 added the export flags; RECEIVER_NOT_EXPORTED keeps other apps from
            // delivering this broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(authReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(authReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(Context context, HttpCallback callback) {
        // Registered before the SDK login opens, so the token broadcast is not missed.
        registerAuthReceiver(context, callback);
        com.tencent.tauth.TencentOpenAPI2.logIn(context, null,
                "get_user_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album", "YOUR_QQ_APP_ID",
                "_blank", "auth://tauth.qq.com/", null, null);
    }
}
