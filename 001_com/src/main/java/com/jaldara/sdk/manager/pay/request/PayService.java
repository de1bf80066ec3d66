/*
 * Declares the payment requests that can be made. Each takes a Context and an HttpCallback and
 * returns nothing; results are delivered through the callback under a per-request tag set by the
 * handler.
 */
package com.jaldara.sdk.manager.pay.request;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;

import java.util.HashMap;

public interface PayService {

    /** 获取游戏是否可充值状态 **/
    void getGameState(Context mContext, HttpCallback callback);

    /** 获取充值菜单 **/
    void getPayMenu(Context mContext, String money, HttpCallback callback);

    /** 查询cib_wx订单状态 **/
    void queryCibWxOrder(Context mContext, String uid, String orderid, HttpCallback callback);

    /** 提交第三方充值 **/
    void submitOrder(Context mContext, HashMap<String, String> params, HttpCallback callback);

    /** 获取视频配置 **/
    void getVideoConf(Context mContext, HttpCallback callback);

    /** 获取已绑定卡列表 **/
    void getBindList(Context mContext, String cardType, HttpCallback callback);

    /** 查询Heepay订单 **/
    void queryHeepayOrder(Context mContext, String type, String orderId, HttpCallback callback);

    /** Heepay订单充值 **/
    void submitHeepayOrder(Context mContext, HashMap<String, String> args, HttpCallback callback);

    /** 获取账户信息 **/
    void getAccount(Context mContext, HttpCallback callback);

    /** 发送短信验证码 **/
    void sendVerifyCode(Context mContext, String orderId, HttpCallback callback);

    /** 卡支付充值 **/
    void submitCardPayment(Context mContext, HashMap<String, String> args, HttpCallback callback);

    /** 首次赠送 **/
    void getBonusCard(Context mContext, HttpCallback callback);

    /** 获取赠送记录 **/
    void getBonusList(Context mContext, String pageSize, HttpCallback callback);

    /**
     * In PayServiceImpl the map is sent as given, with no device info or type field added, so the
     * caller builds the whole request.
     */
    void submitBonusCard(Context mContext, HashMap<String, String> params, HttpCallback callback);

    /**
     * Also sent as given. PayRecordsHandler handles the reply only as a JSON array of records.
     */
    void getPayRecords(Context mContext, HashMap<String, String> params, HttpCallback callback);

    /**
     * Also sent as given. The reply yields the order amount, the text and the dialog flag.
     */
    void getOrderMoney(Context mContext, HashMap<String, String> params, HttpCallback callback);
}
