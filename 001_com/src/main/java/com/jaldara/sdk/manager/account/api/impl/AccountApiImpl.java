/*
 * Sends account requests to the server in serverUrl and keeps the local session in step with the
 * replies. Each network call builds a parameter map, wraps it in RequestParams and hands it to
 * HttpHelper.request with a callback class that tags events with an action name. Login,
 * registration and auto-login all go through postLogin, so LoginCallback stores the user for each
 * of them. Logout and clearUserData tear down session state through AccountManager,
 * TokenRefresher, preferences and the open activities.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaldara.sdk.business.login.LoginRegistActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.TokenRefresher;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.AccountParams;
import com.jaldara.sdk.manager.account.api.AccountApi;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Map;

public class AccountApiImpl implements AccountApi {
    /**
     * Public and non-final, and read by each request at call time, so changing it redirects later
     * requests.
     */
    public String serverUrl = AppConfig.accountUrl;

    private void clearLocalUser() {
        AccountManager.getInstance().clearUser();
        AccountManager.setCurrentUser(null);
    }

    /**
     * UserInfoCallback adds the openid, name and icon path returned by the third-party login to
     * loginParams, then calls postLogin with the same action and callback.
     */
    private void loginByType(Context context, int loginType, String action, Map<String, String> loginParams,
            HttpCallback callback) {
        AccountParams.createAccount(loginType).login(context,
                new UserInfoCallback(this, loginParams, context, action, callback));
    }

    /**
     * Package-private so UiLoginRunnable can call it; LoginCallback keeps the same params map and
     * reads fromid, openid and name from it on failure code 109.
     */
    void postLogin(Context context, String action, Map<String, String> params, HttpCallback callback) {
        RequestParams requestParams = new RequestParams(params);

        HttpHelper.request(context, serverUrl, requestParams, new LoginCallback(this, callback, action, context, params));
    }

    @Override
    public void autoLogin(Context context) {
        // Only the first stored UserData is tried; with none stored nothing happens and no
        // callback fires.
        UserData userData = AccountManager.getInstance().getFirstUserData();
        if (userData != null) {
            // PostLoginCallback only overrides success, where it calls HttpHelper.afterAutoLogin.
            autoLoginWithData(context, userData, new PostLoginCallback(this, context));
        }
    }

    @Override
    public void login(Context context, int loginType, String username, String pwd, HttpCallback callback) {
        Map loginParams = AccountParams.buildLoginParams(loginType, username, pwd);
        // Types 0 and 3 post credentials at once, 1 and 2 need the third-party step first, and any
        // other type returns without calling the callback.
        if (loginType == 0 || loginType == 3) {
            postLogin(context, "LOGIN_MZWLOGIN", loginParams, callback);
        } else if (loginType == 2 || loginType == 1) {
            loginByType(context, loginType, "LOGIN_MZWLOGIN", loginParams, callback);
        }
    }

    @Override
    public void register(Context context, int registerType, String username, String pwd, String nickname,
            HttpCallback callback) {
        String action = "LOGIN_MZWREGISTER";
        // Type 4 uses the phone registration params, with username and pwd as its first two
        // arguments; every other type uses the general register params.
        postLogin(context, action, registerType == 4 ? AccountParams.buildPhoneRegisterParams(username, pwd, nickname)
                : AccountParams.buildRegisterParams(registerType, username, pwd, nickname), callback);
    }

    @Override
    public void autoLoginWithData(Context context, UserData userData, HttpCallback callback) {
        postLogin(context, "LOGIN_AUTOLOGIN", AccountParams.buildAutoLoginParams(userData), callback);
    }

    @Override
    public void checkUser(Context context, String phoneNumber, HttpCallback callback) {
        Map params = ParamBuilder.getDeviceInfo();
        params.put("act", "userCheck");
        params.put("number", phoneNumber);
        RequestParams requestParams = new RequestParams(params);

        HttpHelper.request(context, serverUrl, requestParams, new BindPhoneCheckCallback(this, callback));
    }

    @Override
    public void rename(Context context, String userId, String username, HttpCallback callback) {
        Map params = ParamBuilder.getDeviceInfo();
        params.put("act", "rename");
        params.put("uid", userId);
        params.put("name", username);
        RequestParams requestParams = new RequestParams(params);

        HttpHelper.request(context, serverUrl, requestParams, new RenameCallback(this, callback));
    }

    @Override
    public void fastRegister(Context context, String phoneNumber, String code, String referUid, HttpCallback callback) {
        String action = "LOGIN_FASTREGISTER";
        postLogin(context, action, AccountParams.buildFastPhoneRegisterParams(phoneNumber, code, referUid), callback);
    }

    @Override
    public void saveUser(User user) {
        UserData userData = new UserData();
        userData.initWithUser(user);
        // Unlike the save in LoginCallback, this one also sets the password on the UserData.
        userData.setPwd(user.getPwd());
        AccountManager.getInstance().saveUserData(userData);
        AccountManager.getInstance().saveUser(user);
        AccountManager.setCurrentUser(user);
    }

    @Override
    public void logout(Context context) {
        // Logout does not clear the stored user; it marks logout_state, stops token refresh and
        // restarts at the login screen.
        AnalyticsHelper.getInstance().clickLog("204001");
        TokenRefresher.stop();
        PrefsHelper.savePrefBoolean(context, "mzw_spf", "logout_state", true);
        MzwApplication.getInstance().finishAllActivities();

        // context must be an Activity, since it is cast and finished after the login screen
        // starts.
        Intent intent = new Intent(context, LoginRegistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    public void rebindPhone(Context context, String userId, String oldPhoneNumber,
            String code, HttpCallback callback) {
        // Sends the old phone as phone and the code as number; RebindPhoneCallback reads the
        // reply.
        Map params = ParamBuilder.getDeviceInfo();
        params.put("act", "rename");
        params.put("uid", userId);
        params.put("phone", oldPhoneNumber);
        params.put("number", code);
        RequestParams requestParams = new RequestParams(params);

        HttpHelper.request(context, serverUrl, requestParams, new RebindPhoneCallback(this, callback));

    }

    @Override
    public void clearUserData(Context context) {
        // With no current user, userId stays null and the names built below become msg_null and
        // gift_null.
        User user = AccountManager.getCurrentUser();
        String userId = null;
        if (user != null) {
            userId = user.getUserid();
        }
        PrefsHelper.clearPrefs(context, new StringBuilder().append("msg_").append(userId).toString(),
                "msg_click");
        PrefsHelper.clearPrefs(context, new StringBuilder().append("gift_").append(userId).toString(),
                "gift_click");
        PrefsHelper.savePrefString(context, "bonusfile", "bonus", "0");
        PrefsHelper.savePrefInt(context, "mzw_spf", "feedback_replytotal", 0);
        // The local user is dropped before the logout flag and notifier fire, so listeners find no
        // current user.
        clearLocalUser();
        TokenRefresher.stop();
        MzwApplication.getInstance().finishAllActivities();
        AppConfig.loggedIn = false;
        PrefsHelper.savePrefBoolean(context, "mzw_spf", "logout_state", true);
        ResultNotifier.notifyLogout();
    }
}
