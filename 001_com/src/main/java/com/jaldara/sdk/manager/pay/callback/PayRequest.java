/*
 * Builds and sends the payment-related HTTP calls. Most methods wrap a caller-built parameter map
 * in RequestParams and post it to ApiUrls.payUrl with a dedicated handler that reports the reply
 * to the callback. payWithAccount and checkGift build their maps from the common parameters
 * instead. submitPay runs the init request and hands the map to its handler. Only payWithAccount
 * passes the Activity on.
 */
package com.jaldara.sdk.manager.pay.callback;

import static com.jaldara.sdk.manager.pay.constants.PayConstants.CHECK_GIFT_TYPE;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.PAY_REQUEST_TYPE;

import android.app.Activity;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.manager.account.domain.User;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 支付相关业务 请求
 */
public class PayRequest {

    DecimalFormat formatter = null;

    /**
     * 获取余额信息
     */
    public void payWithAccount(Activity o, User u,
                               HttpCallback callback) {
        // Common parameters come first, so the type, uid and token put here replace any same-named
        // common entries.
        HashMap<String, String> params = RequestParamsBuilder.buildCommonParams();
        params.put("type", "mzw_account");
        params.put("uid", u.getUserid());
        params.put("token", u.getAccesstoken());

        RequestParams requestParams = new RequestParams(params);
        // This is the only request here whose handler receives the Activity.
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new PayResultHandler(this, o, callback));
    }

    /**
     * 现有支付渠道 <br>
     */
    public void sendPayRequest(Activity o, String payVersion, HashMap<String, String> params, HttpCallback callback2) {

        RequestParams requestParams = new RequestParams(params);
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new PayMenuResponseHandler(this, payVersion, callback2));
    }

    /**
     * 获取支付LOG URL （init)
     */
    public void submitPay(Activity o, HashMap<String, String> mPayParams, HttpCallback callback) {
        // No request is built from mPayParams here; the map goes to the handler, which runs when
        // the init reply arrives, and the false flag is passed through as is.
        HttpHelper.requestInit(new PayUrlResponseHandler(this, mPayParams, callback), false);
    }

    public void checkGift(String mUid, HttpCallback callback) {
        // Sends only when callbackFlags exists, is non-empty and its first element equals 1;
        // otherwise the method returns with no callback calls, so callers should not wait for
        // onFinish.
        if (AppConfig.callbackFlags != null && AppConfig.callbackFlags.size() > 0 && AppConfig.callbackFlags.get(0) == 1) {
            // This becomes the tag on every callback call from CheckGiftHandler.
            final String type = CHECK_GIFT_TYPE;
            HashMap<String, String> params = RequestParamsBuilder.buildCommonParams();
            params.put("type", "checkgift");
            params.put("uid", mUid);
            RequestParams requestParams = new RequestParams(params);
            HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new CheckGiftHandler(this, callback, type));
        }
    }

    /**
     * 发送礼包
     */
    public void sendGift(HashMap<String, String> params, HttpCallback callback) {
        RequestParams requestParams = new RequestParams(params);
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new SendGiftHandler(this, callback));
    }

    /**
     * 支付结果查询
     */
    public void queryPayResult(Activity o, HashMap<String, String> params, HttpCallback callback) {
        RequestParams requestParams = new RequestParams(params);
        // The reply is handled by BindCardResponseHandler, so changes to this query's reply format
        // belong there.
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new BindCardResponseHandler(this, callback));
    }

    /**
     * 支付渠道显示
     */

    public void requestPayChannel(Activity o, HashMap<String, String> params, HttpCallback callback) {
        final String type = PAY_REQUEST_TYPE;
        RequestParams requestParams = new RequestParams(params);
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new PayOrderResponseHandler(this, callback, type));
    }

    /**
     * 余额查询
     */

    public void queryBalance(Activity o, HashMap<String, String> params, HttpCallback callback) {
        RequestParams requestParams = new RequestParams(params);
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new PayResultResponseHandler(this, callback));
    }

    /**
     * 获取游戏礼包发送
     */
    public void sendGiftRequest(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        RequestParams requestParams = new RequestParams(params);
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new PayConfirmResponseHandler(this, callback2));
    }

    /**
     * 获取订单号 金额 列表
     */
    public void getOrder(Activity o, HashMap<String, String> params, HttpCallback callback) {
        RequestParams rParams = new RequestParams(params);
        // getOrder uses PayStatusResponseHandler, while getOrderStatus below uses
        // PayRecordsResponseHandler.
        HttpHelper.sendWithHandler(ApiUrls.payUrl, rParams, new PayStatusResponseHandler(this, callback));
    }

    /**
     * 获取每笔订单信息
     */

    public void getOrderStatus(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        RequestParams mParams = new RequestParams(params);
        HttpHelper.sendWithHandler(ApiUrls.payUrl, mParams, new PayRecordsResponseHandler(this, callback2));
    }

    /**
     * 获取体验值、点、总共余额的 网络请求
     */
    public void getPayBounds(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        RequestParams requestParams = new RequestParams(params);
        // PayBoundsHandler sends the whole parsed reply back under BOUND, tagged PAY_BOUNDS_TYPE.
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestParams, new PayBoundsHandler(this, callback2));
    }

    /**
     * 金额查询请求
     */
    public void getOrderDetail(Activity o, HashMap<String, String> params, HttpCallback callback2) {
        RequestParams requestparams = new RequestParams(params);
        // GetOrderHandler returns the order amount ("0" when the row is missing) and the text,
        // tagged GET_ORDER_MONEY_TYPE.
        HttpHelper.sendWithHandler(ApiUrls.payUrl, requestparams, new GetOrderHandler(this, callback2));
    }

}
