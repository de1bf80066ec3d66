/*
 * Contract for an external sign-in that reports the user's identity to the callback.
 */
package com.jaldara.sdk.manager.account.api;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;

/**
 * 平台账号登录接口
 */
public interface ThirdPartyLogin {

    public void login(Context context, HttpCallback callback);
}
