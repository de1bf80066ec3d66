/*
 * Callback for the tauth openid request. On success it stores the openid on the TAuthView and
 * sends the view's cached share fields to TencentOpenAPI2.sendStore, with QQShareResultCallback
 * receiving that result. On failure it posts the message to the UI thread for TDebug.msg.
 */
package com.jaldara.sdk.business.login;

import android.os.Bundle;

import com.tencent.tauth.bean.OpenId;

import com.tencent.tauth.TAuthView;

class QQShareCallback implements com.tencent.tauth.http.Callback {

    final TAuthView view;

    QQShareCallback(TAuthView view) {
        this.view = view;
    }

    @Override
    public void onFail(int ret, final String msg) {
        // The message is shown through a Runnable posted with runOnUiThread, so the display work
        // runs on the view's UI thread.
        view.runOnUiThread(new ShareTokenRunnable(this, msg));
    }

    @Override
    public void onSuccess(Object args) {
        // args is cast to OpenId, and the stored openid is also passed to sendStore below.
        view.openidString = ((OpenId) args).getOpenId();

        Bundle params = new Bundle();
        params.putString("title", view.cache_title);
        params.putString("url", view.cache_share_url);
        params.putString("comment", view.cache_comment);
        params.putString("summary", view.cache_summary);
        params.putString("images", view.cache_images);
        params.putString("type", view.cache_type);
        params.putString("playurl", view.cache_playurl);
        params.putString("source", view.cache_source);
        params.putString("site", view.cache_site);
        com.tencent.tauth.TencentOpenAPI2.sendStore(view.getBaseContext(), view.mAccessToken, view.cache_client_id, view.openidString, view.cache_target, params,
                new QQShareResultCallback(this), view.from_cmd);
    }

}
