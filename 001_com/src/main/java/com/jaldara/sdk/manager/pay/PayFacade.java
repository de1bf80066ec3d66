/*
 * Static entry points for payment calls. Each method creates a new PayRequest and forwards its
 * arguments unchanged, so calls share no state and each reply reaches only the callback passed in.
 * PayRequest picks the handler that turns the server reply into Bundle events for that callback.
 */
package com.jaldara.sdk.manager.pay;

import android.app.Activity;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.callback.PayRequest;

import java.util.HashMap;

/**
 * 支付相关 <br>
 */
public class PayFacade {

    /**
     * The user must be non-null, since its id and access token go into the request.
     */
    public static void payWithAccount(Activity o, User u,
                                      HttpCallback callback) {
        new PayRequest().payWithAccount(o, u, callback);
    }

    public static void sendPayRequest(Activity o, String versionCode,
                                      HashMap<String, String> mPayParams, HttpCallback callback2) {
        new PayRequest().sendPayRequest(o, versionCode, mPayParams, callback2);
    }

    /**
     * The map is not posted directly; PayRequest first runs the init request and gives the map to
     * its handler.
     */
    public static void submitPay(Activity o, HashMap<String, String> mPayParams, HttpCallback callback) {
        new PayRequest().submitPay(o, mPayParams, callback);
    }

    /**
     * Nothing is sent unless the first entry of AppConfig.callbackFlags is 1, and in that case the
     * callback receives no events at all.
     */
    public static void checkGift(String mUid, HttpCallback callback) {
        new PayRequest().checkGift(mUid, callback);
    }

    public static void sendGift(HashMap<String, String> params, HttpCallback callback) {
        new PayRequest().sendGift(params, callback);

    }

    public static void queryPayResult(Activity o, HashMap<String, String> params, HttpCallback callback) {
        new PayRequest().queryPayResult(o, params, callback);
    }

    public static void requestPayChannel(Activity o, HashMap<String, String> params, HttpCallback callback) {
        new PayRequest().requestPayChannel(o, params, callback);
    }

    public static void queryBalance(Activity o, HashMap<String, String> params, HttpCallback callback) {
        new PayRequest().queryBalance(o, params, callback);
    }

    public static void sendGiftRequest(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        new PayRequest().sendGiftRequest(o, params, callback2);
    }

    public static void getOrder(Activity o, HashMap<String, String> params, HttpCallback callback) {
        new PayRequest().getOrder(o, params, callback);
    }

    public static void getOrderStatus(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        new PayRequest().getOrderStatus(o, params, callback2);
    }

    public static void getPayBounds(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        new PayRequest().getPayBounds(o, params, callback2);

    }

    /**
     * Replies arrive tagged GET_ORDER_MONEY_TYPE, carrying the order amount and text.
     */
    public static void getOrderDetail(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        new PayRequest().getOrderDetail(o, params, callback2);
    }
}
