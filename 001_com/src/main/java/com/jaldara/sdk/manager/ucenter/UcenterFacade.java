/*
 * Gives static entry points for user-center network requests. Each one forwards its arguments
 * unchanged and in order to one of two shared delegates: a UcenterApiImpl typed as UcenterApi, or
 * a UCenterClient typed as SecurityApi. No method inspects an argument or a result, and the
 * outcome arrives only through the HttpCallback, which is passed straight through. The facade
 * method names differ from the delegate method names, so what a call does is whatever its delegate
 * method does; check the target before relying on a facade name.
 */
package com.jaldara.sdk.manager.ucenter;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.api.SecurityApi;
import com.jaldara.sdk.manager.ucenter.api.UcenterApi;
import com.jaldara.sdk.manager.ucenter.callback.UCenterClient;
import com.jaldara.sdk.manager.ucenter.callback.UcenterApiImpl;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 用户中心网络请求辅助
 */
public class UcenterFacade {
    /**
     * Both delegates are created once when the class loads and are shared by every caller on every
     * thread, so any state they keep is shared as well.
     */
    private static UcenterApi httpApi = new UcenterApiImpl();
    private static SecurityApi defaultApi = new UCenterClient();

    /**
     * Goes to defaultApi.getNotice, which receives only the context and the callback.
     */
    public static void fetchUserInfo(Context context, HttpCallback callback) {
        defaultApi.getNotice(context, callback);
    }

    /**
     * Hands the Parmers object to httpApi.addBind without reading it.
     */
    public static void fetchUserInfoByParams(Context context, Parmers parmers, HttpCallback callback) {
        httpApi.addBind(context, parmers, callback);
    }

    /**
     * Routed to defaultApi.getIconInfo with the username.
     */
    public static void fetchUserInfoByName(Context context, String username, HttpCallback callback) {
        defaultApi.getIconInfo(context, username, callback);
    }

    /**
     * Routed to httpApi.checkBindSecurity with username and code, in that order.
     */
    public static void checkAccount(Context context, String username, String code, HttpCallback callback) {
        httpApi.checkBindSecurity(context, username, code, callback);
    }

    /**
     * Routed to defaultApi.getAuthName, with tokenId, questionId and answer keeping their
     * positions.
     */
    public static void bindAccount(Context context, String tokenId, String questionId, String answer, HttpCallback callback) {
        defaultApi.getAuthName(context, tokenId, questionId, answer, callback);
    }

    public static void verifyNewEmail(Context context, String username, String password, String newEmail,
            String newUsername, HttpCallback callback) {
        httpApi.verifyNewEmail(context, username, password, newEmail, newUsername, callback);
    }

    /**
     * Passes all six strings to httpApi.updateBindPhone in their declared order, so sex comes
     * before name and mobile before email; reordering these parameters would silently swap the
     * values.
     */
    public static void registerAccount(Context context, String username, String password, String sex,String name ,
            String mobile, String email, HttpCallback callback) {
        httpApi.updateBindPhone(context, username, password, sex,name, mobile, email, callback);
    }

    /**
     * Calls defaultApi.getLoginInfo; nothing local, such as a stored session, is cleared here.
     */
    public static void logout(Context context, HttpCallback callback) {
        defaultApi.getLoginInfo(context, callback);
    }

    public static void changePassword(Context context, Parmers parmers, HttpCallback callback) {
        httpApi.unbindSecurity(context, parmers, callback);
    }

    /**
     * Routed to httpApi.getSecurityQuestion with only the username.
     */
    public static void resetPassword(Context context, String username, HttpCallback callback) {
        httpApi.getSecurityQuestion(context, username, callback);
    }

    public static void verifyCode(Context context, String username, String code, HttpCallback callback) {
        httpApi.getBindInfo(context, username, code, callback);
    }

    /**
     * Routed to httpApi.bindNewEmail with email, emailCode and newPassword, in that order.
     */
    public static void sendCode(Context context, String email, String emailCode, String newPassword,
            HttpCallback callback) {
        httpApi.bindNewEmail(context, email, emailCode, newPassword, callback);
    }

    /**
     * Routed to httpApi.unbindEmail with emailCode first, then username, password and mail.
     */
    public static void modifyAccount(Context context, String emailCode, String username, String password, String mail,
            HttpCallback callback) {
        httpApi.unbindEmail(context, emailCode, username, password, mail, callback);
    }

    /**
     * Hands the Parmers object to httpApi.verifyAnswer.
     */
    public static void submitProfile(Context context, Parmers parmers, HttpCallback callback) {
        httpApi.verifyAnswer(context, parmers, callback);
    }

    public static void queryStatus(Context context, String username, HttpCallback callback) {
        httpApi.sendEmailResetCode(context, username, callback);
    }

    /**
     * Routed to httpApi.findPasswordByName with tokenId and nickname.
     */
    public static void updateNickname(Context context, String tokenId, String nickname, HttpCallback callback) {
        httpApi.findPasswordByName(context, tokenId, nickname, callback);
    }

    /**
     * Routed to httpApi.unbindEmailCode, with avatar and chipPath following tokenId.
     */
    public static void updateAvatar(Context context, String tokenId, String avatar, String chipPath,
            HttpCallback callback) {
        httpApi.unbindEmailCode(context, tokenId, avatar, chipPath, callback);
    }

    /**
     * Routed to httpApi.bindNewPhone, with chipPath1 placed third, between mobile and email.
     */
    public static void updateContact(Context context, String name, String mobile, String chipPath1,
            String email, HttpCallback callback) {
        httpApi.bindNewPhone(context, name, mobile, chipPath1, email, callback);
    }

    public static void queryHistory(Context context, Parmers parmers, HttpCallback callback) {
        httpApi.updatePassword(context, parmers, callback);
    }

    /**
     * Sends the url to defaultApi.checkUserCode.
     */
    public static void queryBalance(Context context, String url, HttpCallback callback) {
        defaultApi.checkUserCode(context, url, callback);
    }

    /**
     * Routed to defaultApi.confirmCode with username and password.
     */
    public static void loginWithPassword(Context context, String username, String password, HttpCallback callback) {
        defaultApi.confirmCode(context, username, password, callback);
    }

    /**
     * Routed to httpApi.resetPassword with q1, a1 and q2, in that order.
     */
    public static void loginWithToken(Context context, String q1, String a1, String q2, HttpCallback callback) {
        httpApi.resetPassword(context, q1, a1, q2, callback);
    }

    /**
     * Routed to httpApi.unbindPhone with the four strings in their declared order.
     */
    public static void loginWithThirdParty(Context context, String gotoUrl, String authCode, String site,
            String httpCallbackUrl, HttpCallback callback) {
        httpApi.unbindPhone(context, gotoUrl, authCode, site, httpCallbackUrl, callback);
    }

    public static void queryOrders(Context context, Parmers parmers, HttpCallback callback) {
        httpApi.editPassword(context, parmers, callback);
    }

    /**
     * Sends the url to defaultApi.checkUser.
     */
    public static void checkLoginState(Context context, String url, HttpCallback callback) {
        defaultApi.checkUser(context, url, callback);
    }

    /**
     * Routed to httpApi.sendBindPhoneCode with verify, userdata and chanel.
     */
    public static void refreshToken(Context context, String verify, String userdata, String chanel, HttpCallback callback) {
        httpApi.sendBindPhoneCode(context, verify, userdata, chanel, callback);
    }

    /**
     * Routed to httpApi.resetEmailPassword with tokenId, chanel, pay and hash, in that order.
     */
    public static void exchangeCode(Context context, String tokenId, String chanel, String pay, String hash, HttpCallback callback) {
        httpApi.resetEmailPassword(context, tokenId, chanel, pay, hash, callback);
    }

    /**
     * Routed to httpApi.sendUnbindPhoneCode with tokenId, hash and time.
     */
    public static void queryVip(Context context, String tokenId, String hash, String time, HttpCallback callback) {
        httpApi.sendUnbindPhoneCode(context, tokenId, hash, time, callback);
    }

    /**
     * Routed to defaultApi.verifyIdentity with gid, bonusname and role.
     */
    public static void queryGift(Context context, String gid, String bonusname, String role, HttpCallback callback) {
        defaultApi.verifyIdentity(context, gid, bonusname, role, callback);
    }
}
