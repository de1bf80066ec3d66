package com.jaldara.sdk.manager.pay.callback;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

/**
 * Reports only whether a card payment request succeeded; the success Bundle is always empty.
 */
class PayResultResponseHandler extends ApiResponseHandler {

    final PayRequest owner;

    private final RequestCallback callback;

    PayResultResponseHandler(PayRequest owner, RequestCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBusinessError(String code, String msg) {
        super.onBusinessError(code, msg);
        callback.onFailure(PayConstants.CARD_PAY_REQUEST_TYPE, code, msg);
    }

    @Override
    public void onApiSuccess(JSONObject data) {
        super.onApiSuccess(data);
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        // A null parse result ends the call silently, with only onFinish following.
        if (payResponse != null) {
            if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
                Bundle b = new Bundle();
                callback.onSuccess(PayConstants.CARD_PAY_REQUEST_TYPE, b);
            } else {
                // The server message is dropped; the caller always gets the generic error text.
                onBusinessError("", PayConstants.ERROR_TEXT);
            }
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(PayConstants.CARD_PAY_REQUEST_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(PayConstants.CARD_PAY_REQUEST_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
