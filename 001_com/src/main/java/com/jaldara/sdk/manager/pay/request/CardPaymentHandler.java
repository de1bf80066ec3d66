/*
 * Reads the server reply to a card payment and reports it to an HttpCallback under the fixed tag
 * "PAY_CARDPAY". The JSON reply is bound to a PayResponse, and a success field equal to TRUE_FLAG
 * means success. In any other case the handler calls its own onFailure with a fixed message.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

class CardPaymentHandler extends InitRequest {

    final PayServiceImpl owner;

    private final HttpCallback callback;

    CardPaymentHandler(PayServiceImpl owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("PAY_CARDPAY", code, msg);
    }

    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        if (payResponse != null) {
            if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
                // On success the callback gets an empty but non-null Bundle. Receivers can test
                // for success only, because no fields are carried.
                Bundle b = new Bundle();
                callback.onSuccess("PAY_CARDPAY", b);
            } else {
                // The server's message is dropped in favour of PayConstants.ERROR_TEXT, so users
                // always see the same text for a rejected card payment.
                onFailure("", PayConstants.ERROR_TEXT);
            }
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("PAY_CARDPAY");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("PAY_CARDPAY");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
