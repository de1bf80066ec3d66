/*
 * Declares the platform account operations: login by several routes, registration, saving and
 * clearing the local user, and phone and name changes. Most calls report back through an
 * HttpCallback rather than a return value.
 */
package com.jaldara.sdk.manager.account.api;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

/**
 * 平台账号api，提供登录、注册等功能
 */
public interface AccountApi {

    void autoLogin(Context context);

    void autoLoginWithData(Context context, UserData ud, HttpCallback callback);

    /**
     * loginType picks the route; the implementation posts types 0 and 3 directly and runs types 1
     * and 2 through a third-party login first.
     */
    void login(Context context, int loginType, String username, String pwd, HttpCallback callback);


    void register(Context context, int registerType, String username, String pwd, String nickname,
            HttpCallback callback);

    void fastRegister(Context context, String phoneNumber, String code, String referUid, HttpCallback callback);

    void saveUser(User user);

    void logout(Context context);

    void clearUserData(Context context);

    void checkUser(Context context, String phoneNumber, HttpCallback callback);

    void rename(Context context, String userId, String username, HttpCallback callback);

    void rebindPhone(Context context, String userId, String phoneNumber, String code, HttpCallback callback);
}
