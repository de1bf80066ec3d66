package com.jaldara.sdk.manager.pay;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.request.PayService;
import com.jaldara.sdk.manager.pay.request.PayServiceImpl;

import java.util.HashMap;

/**
 * Static facade over one shared PayService instance. Every call is forwarded unchanged, and
 * results arrive only through the supplied HttpCallback.
 */
public class PayManager {


    /**
     * Created once when the class loads and shared by all callers, so PayServiceImpl must hold no
     * per-call state.
     */
    private static PayService delegate = new PayServiceImpl();

    /**
     * 获取游戏是否可充值状态
     *
     * @param context
     * @param callback
     */
    public static void getGameState(Context context, HttpCallback callback) {
        delegate.getGameState(context, callback);
    }

    /**
     * 获取充值菜单
     *
     * @param context
     * @param money
     * @param callback
     */
    public static void getPayMenu(Context context, String money, HttpCallback callback) {
        delegate.getPayMenu(context, money, callback);
    }

    /**
     * 查询cib_wx订单状态
     *
     * @param context
     * @param uid
     * @param orderid
     * @param callback
     */
    public static void queryCibWxOrder(Context context, String uid, String orderid,
                                       HttpCallback callback) {
        delegate.queryCibWxOrder(context, uid, orderid, callback);
    }

    /**
     * 提交第三方充值
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void submitOrder(Context context, HashMap<String, String> params,
                                   HttpCallback callback) {
        // The params map is handed straight to the service. submitOrder passes it to
        // SubmitOrderHandler instead of wrapping it in RequestParams here.
        delegate.submitOrder(context, params, callback);
    }

    /**
     * 获取视频配置
     *
     * @param context
     * @param callback
     */
    public static void getVideoConf(Context context, HttpCallback callback) {
        delegate.getVideoConf(context, callback);
    }

    /**
     * 获取已绑定卡列表
     *
     * @param context
     * @param cardtype
     * @param callback
     */
    public static void getBindList(Context context, String cardtype, HttpCallback callback) {
        delegate.getBindList(context, cardtype, callback);
    }

    /**
     * 查询Heepay订单
     *
     * @param context
     * @param type
     * @param orderid
     * @param callback
     */
    public static void queryHeepayOrder(Context context, String type, String orderid,
                                        HttpCallback callback) {
        delegate.queryHeepayOrder(context, type, orderid, callback);
    }

    /**
     * Heepay订单充值
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void submitHeepayOrder(Context context, HashMap<String, String> params,
                                         HttpCallback callback) {
        // Unlike the query methods, the submit methods send the caller's map as is, with no device
        // info added. The caller must supply every field the server needs.
        delegate.submitHeepayOrder(context, params, callback);
    }

    /**
     * 获取账户信息
     *
     * @param context
     * @param callback
     */
    public static void getAccount(Context context, HttpCallback callback) {
        delegate.getAccount(context, callback);
    }

    /**
     * 发送短信验证码
     *
     * @param context
     * @param orderid
     * @param callback
     */
    public static void sendVerifyCode(Context context, String orderid, HttpCallback callback) {
        delegate.sendVerifyCode(context, orderid, callback);
    }

    /**
     * 卡支付充值
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void submitCardPayment(Context context, HashMap<String, String> params,
                                         HttpCallback callback) {
        delegate.submitCardPayment(context, params, callback);
    }

    /**
     * 返回是否需要首冲赠送
     *
     * @param context
     * @param callback
     */
    public static void getBonusCard(Context context, HttpCallback callback) {
        // Results arrive under the tag "PAY_GETBONUCARD", spelled exactly as BonusCardHandler
        // reports it.
        delegate.getBonusCard(context, callback);
    }

    /**
     * 获取赠送记录
     *
     * @param context
     * @param pageSize
     * @param callback
     */
    public static void getBonusList(Context context, String pageSize, HttpCallback callback) {
        // pageSize is a string and is sent as the "pagesize" parameter without any checking.
        delegate.getBonusList(context, pageSize, callback);
    }

    /**
     * 首充赠送
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void submitBonusCard(Context context, HashMap<String, String> params,
                                       HttpCallback callback) {
        delegate.submitBonusCard(context, params, callback);
    }

    /**
     * 充值记录
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getPayRecords(Context context, HashMap<String, String> params,
                                     HttpCallback callback) {
        delegate.getPayRecords(context, params, callback);
    }

    /**
     * 获取订单金额
     *
     * @param context
     * @param params
     * @param callback
     */
    public static void getOrderMoney(Context context, HashMap<String, String> params,
                                     HttpCallback callback) {
        delegate.getOrderMoney(context, params, callback);
    }

}
