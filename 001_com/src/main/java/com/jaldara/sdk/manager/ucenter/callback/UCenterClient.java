/*
 * Sends user-center HTTP requests. Each method starts from the map returned by
 * ParamBuilder.getDeviceInfo(), adds an act value and the call's arguments, and wraps the map in
 * RequestParams. HttpHelper then sends it with a response handler built from this client and the
 * caller's HttpCallback. Requests go to UCENTER_URL, PHONE_URL or LOGIN_INFO_URL, and most of them
 * pick a sub-action with actfunction. Every request is a GET except getAuthName, which posts, and
 * results reach the caller only through the handler.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.manager.ucenter.api.SecurityApi;

import java.util.Map;

public class UCenterClient implements SecurityApi {
    @Override
    public void getNotice(Context context, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        paramsMap.put("act", "notice");
        paramsMap.put("actfunction", "msg");
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.UCENTER_URL, params, new NoticeHandler(this,callback,context));
    }

    @Override
    public void getIconInfo(Context context, String number, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        paramsMap.put("act", "getphonecode");
        paramsMap.put("number", number);
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.PHONE_URL, params, new SendVerifyCodeCallback(this,callback));
    }

    @Override
    public void confirmCode(Context context, String uid, String accesstoken, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        paramsMap.put("act", "user");
        paramsMap.put("actfunction", "getuserinfo");
        paramsMap.put("uid", uid);
        paramsMap.put("accesstoken", accesstoken);
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.UCENTER_URL, params, new UserInfoHandler(this,callback));
    }

    @Override
    public void getAuthName(Context context, String number, String verifyCode, String pwd, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        paramsMap.put("act", "reset_pwd");
        paramsMap.put("number", number);
        paramsMap.put("verifycode", verifyCode);
        paramsMap.put("pwd", pwd);
        RequestParams params = new RequestParams(paramsMap);
        // Posts act=reset_pwd to PHONE_URL with the number, verification code and new password.
        HttpHelper.post(context, AppConfig.PHONE_URL, params, new ResetPwdHandler(this,callback));
    }

    @Override
    public void getLoginInfo(Context context, HttpCallback callback) {
        // Sends only the device-info parameters, with no act, to LOGIN_INFO_URL.
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.LOGIN_INFO_URL, params,  new IconInfoHandler(this,callback));
    }

    @Override
    public void checkUserCode(Context context, String giftcode, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        // The gift code goes to the channel/index action of UCENTER_URL.
        paramsMap.put("act", "channel");
        paramsMap.put("actfunction", "index");
        paramsMap.put("giftcode", giftcode);
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.UCENTER_URL, params, new ConfirmCodeHandler(this,callback));
    }


    @Override
    public void verifyIdentity(Context context, String uid, String currentidnum, String truename, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        paramsMap.put("act", "bind_security");
        paramsMap.put("actfunction", "setcard");
        paramsMap.put("uid", uid);
        // The currentidnum argument is sent under the key idnum, alongside uid and truename, to
        // the setcard action.
        paramsMap.put("idnum", currentidnum);
        paramsMap.put("truename", truename);
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.UCENTER_URL, params,new SetAuthNameHandler(this,callback));
    }

    @Override
    public void checkUser(Context context, String uid, HttpCallback callback) {
        Map<String, String> paramsMap = ParamBuilder.getDeviceInfo();
        // Queries getcard, the counterpart of the setcard action used by verifyIdentity, keyed
        // only by uid.
        paramsMap.put("act", "bind_security");
        paramsMap.put("actfunction", "getcard");
        paramsMap.put("uid", uid);
        RequestParams params = new RequestParams(paramsMap);
        HttpHelper.get(context, AppConfig.UCENTER_URL, params, new AuthNameHandler(this,callback));

    }
}
