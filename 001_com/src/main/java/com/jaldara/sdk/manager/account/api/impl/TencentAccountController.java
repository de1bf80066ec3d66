/*
 * Runs a Tencent login by registering a receiver for the "com.tencent.auth.BROWSER" broadcast and
 * then calling r.a with the requested scopes and redirect address. On delivery, AuthReceiver reads
 * the access_token extra and unregisters itself. If the token is not empty, it hands the token to
 * q.a with a TencentTokenListener that carries the callback. At most one receiver is held at a
 * time. switchAccount follows the same path but first clears all WebView cookies.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.jaldara.sdk.core.callback.ActionCallback;
import com.jaldara.sdk.manager.account.api.AccountApi;
import com.jaldara.sdk.manager.account.listener.info.AccountInfo;
import com.tencent.tauth.q;
import com.tencent.tauth.r;

/**
 * 腾讯登陆
 * 
 * 
 */
public class TencentAccountController implements AccountApi {

    /**
     * The currently registered receiver, or null. It keeps the context it was registered on, which
     * is used later to unregister it.
     */
    private AuthReceiver authReceiver;

    @Override
    public void release() {
        if (authReceiver != null) {
            unregisterAuthReceiver(authReceiver.context, authReceiver);
        }
    }

    @Override
    public void login(final Activity activity, AccountInfo accountInfo,
            final ActionCallback callback) {

        CookieSyncManager.createInstance(activity).startSync();
        // The receiver is registered before r.a runs, so it is already listening when the login
        // flow starts.
        registerAuthReceiver(activity, callback);
        r.a(activity, null,
                "get_user_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album",
                "YOUR_TENCENT_APP_ID", "_slef", "auth://tauth.qq.com/", null, null);
    }

    public class AuthReceiver extends BroadcastReceiver {
        private Context context;
        private ActionCallback callback;

        public AuthReceiver(Context context, ActionCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onReceive(Context _context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                String accessToken = bundle.getString("access_token");
                // Unregisters with the context it was registered on. If the intent has no extras,
                // the exception above skips this step and the receiver stays registered.
                unregisterAuthReceiver(context, this);

                if (!TextUtils.isEmpty(accessToken)) {
                    q.a(accessToken, new TencentTokenListener(
                            TencentAccountController.this, accessToken,
                            callback, context));
                } else {
                    // With an empty or missing token only this line is logged, and the callback is
                    // never called.
                    Log.e("tencentAccount", "accessToken is empty");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void registerAuthReceiver(Context context, ActionCallback callback) {
        try {
            // A second login replaces the earlier receiver, so the earlier callback never gets a
            // result.
            if (authReceiver != null) {
                unregisterAuthReceiver(authReceiver.context, authReceiver);
            }
            authReceiver = new AuthReceiver(context, callback);
            IntentFilter intentFlter = new IntentFilter();
            intentFlter.addAction("com.tencent.auth.BROWSER");
            // From Android 13 the receiver is registered as not exported, so broadcasts from other
            // apps don't reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(authReceiver, intentFlter,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(authReceiver, intentFlter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterAuthReceiver(Context context, AuthReceiver receiver) {
        // The field is cleared only while it still points to this receiver, so an older receiver
        // unregistering itself doesn't drop a newer one.
        if (receiver == authReceiver) {
            authReceiver = null;
        }
        // Unregistering a receiver that isn't registered throws, and that exception is caught and
        // printed.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logout(Context context, ActionCallback callback) {

    }

    @Override
    public void switchAccount(Activity activity, AccountInfo accountInfo,
            ActionCallback callback) {
        // Cookies are cleared before the new receiver and login start, so the WebView keeps no
        // cookies from the earlier account.
        CookieSyncManager.createInstance(activity).startSync();
        // 强制清除cookie
        CookieManager.getInstance().removeAllCookie();
        registerAuthReceiver(activity, callback);
        r.a(activity, null,
                "get_user_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album",
                "YOUR_TENCENT_APP_ID", "_self", "auth://tauth.qq.com/", null, null);
    }

}
