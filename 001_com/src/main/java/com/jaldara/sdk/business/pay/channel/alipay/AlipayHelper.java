/*
 * Builds the signed order string for an Alipay payment and handles the raw result string
 * afterwards. buildPayParams joins a fixed set of device and app values from the common request
 * parameters with order and user fields as key="value" pairs joined by &. It then signs that text
 * with RSA and appends the URL-encoded signature and the sign type. handleResult parses the
 * result, reports the order outcome through OrderReporter and, on success, closes all activities
 * and opens the success screen.
 */
package com.jaldara.sdk.business.pay.channel.alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.jaldara.sdk.business.pay.PaySuccessActivity;
import com.jaldara.sdk.business.pay.report.OrderReporter;
import com.jaldara.sdk.business.pay.domain.BeanAliPayResult;
import com.jaldara.sdk.business.pay.util.Base64Codec;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.LinkedList;

public class AlipayHelper {

    /**
     * Server callback address sent as notify_url in each order string; it is built once from
     * baseUrl when the class loads.
     */
    public static final String notifyUrl = ApiUrls.baseUrl + "/pay/V1/?type=alipay_callback";

    /**
     * Keys of the common parameters copied, in this order, to the front of the order string. The
     * order matters because the signature covers the exact text.
     */
    private static final LinkedList<String> signParamKeys = new LinkedList<String>();

    static {
        signParamKeys.add("model");
        signParamKeys.add("brand");
        signParamKeys.add("fingerprint");
        signParamKeys.add("uniqueid");
        signParamKeys.add("packagename");
        signParamKeys.add("versioncode");
        signParamKeys.add("sdkversion");
        signParamKeys.add("imei");
        signParamKeys.add("mac");
        signParamKeys.add("systemversion");
        signParamKeys.add("channel");
        signParamKeys.add("appkey");
        signParamKeys.add("country");
        signParamKeys.add("cpu");
        signParamKeys.add("density");
        signParamKeys.add("height");
        signParamKeys.add("width");
    }

    public static String buildPayParams(Context context, Order order, User user) throws UnsupportedEncodingException {
        HashMap<String, String> params = RequestParamsBuilder.buildCommonParams();
        String orderInfo = "";
        // Each value is URL-encoded in UTF-8 and quoted, and a missing or empty value becomes the
        // literal text null. For example, an empty imei yields imei="null"&.
        for(String key : signParamKeys){
            orderInfo += key + "=\"" + URLEncoder.encode(TextUtils.isEmpty(params.get(key)) ? "null" : params.get(key), "UTF-8") + "\"&";
        }


		// Every device pair above ends with &, so this first order field needs no leading
		// separator.
		orderInfo += "partner=\"YOUR_PARTNER_ID\"";

        orderInfo += "" + "&out_trade_no=\"" + order.getOrderid() + "\"";

        orderInfo += "&subject=\"" + order.getProductname() + "\"";

        orderInfo += "&body=\"" + (TextUtils.isEmpty(order.getProductdesc()) ? "null" : order.getProductdesc()) + "\"";

        orderInfo += "&total_fee=\"" + String.valueOf(order.getAccount()) + "\"";

        orderInfo += "&notify_url=\"" + notifyUrl + "\"";

        // Unlike the device values, order and user fields are quoted but not URL-encoded.
        orderInfo += "&username=\"" + user.getUsername() + "\"";
        orderInfo += "&uid=\"" + user.getUserid() + "\"";
        orderInfo += "&accesstoken=\"" + user.getAccesstoken() + "\"";
        // 这里只签名不加密
        String sign = rsaSign(orderInfo, "");

        // The signature covers everything up to this point, so sign and sign_type are appended
        // afterwards and are not part of the signed text.
        orderInfo += "&sign=\"" + URLEncoder.encode(sign, "utf-8") + "\"";

        orderInfo += "&sign_type=\"RSA\"";

        return orderInfo;
    }


    /**
     * Decodes a Base64 PKCS#8 private key, signs the UTF-8 bytes of content and returns the
     * signature as Base64. Any exception is printed and null is returned.
     */
    private static String rsaSign(String content, String privateKey) {
        String signature = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            java.security.Signature signet = java.security.Signature.getInstance("");
            signet.initSign(priKey);
            signet.update(content.getBytes("UTF-8"));
            byte[] signed = signet.sign();
            signature = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }


    /**
     * Dispatches on the numeric resultStatus of the parsed result. 9000 is success, 6001 is a
     * cancel, and anything else is a failure that is also logged with the raw string. A
     * non-numeric status makes parseInt throw NumberFormatException.
     */
    public static void handleResult(Context context, String s, Order order) {
        BeanAliPayResult rp = new BeanAliPayResult(s);
        switch (Integer.parseInt(rp.getResultStatus())) {
            case 9000:
                // All activities are finished before the success screen starts, so it opens alone
                // rather than on top of the pay flow.
                MzwApplication.getInstance().finishAllActivities();
                OrderReporter.reportSuccess(order);
                Intent intent = new Intent(context, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                OrderConverter.toBundle(order, bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case 6001:
                OrderReporter.reportFailure(order);
                // Looper.prepare gives the calling thread a message queue so the toast can be
                // shown from it. Looper.loop then runs that queue and does not return until it
                // quits.
                Looper.prepare();
                ToastUtils.showPayCancelToast(context);
                Looper.loop();
                break;
            default:
                AnalyticsHelper.getInstance().payLog("", s, order, "alipay", 0);
                OrderReporter.reportFailure(order);
                break;
        }
    }
}
