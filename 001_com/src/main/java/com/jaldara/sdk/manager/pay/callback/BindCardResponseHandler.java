package com.jaldara.sdk.manager.pay.callback;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.response.domain.BindCardResponse;
import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

/**
 * Passes the parsed bind-card response through whole under CARDS and CARDS_TYPE.
 */
class BindCardResponseHandler extends ApiResponseHandler {

    final PayRequest owner;

    private final RequestCallback callback;

    BindCardResponseHandler(PayRequest owner, RequestCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBusinessError(String code, String msg) {
        super.onBusinessError(code, msg);
        // Failure, cancel and finish are reported as PAY_TYPES_TYPE, while success uses
        // CARDS_TYPE, so listeners must handle both types.
        callback.onFailure(PayConstants.PAY_TYPES_TYPE, code, msg);
    }

    @Override
    public void onApiSuccess(JSONObject data) {
        super.onApiSuccess(data);
        // A null parse result fails on the next line, since there is no null check here.
        BindCardResponse cardResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(),BindCardResponse.class);
        if (PayConstants.TRUE_FLAG.equals(cardResponse.getSuccess())) {
            Bundle b = new Bundle();
            b.putSerializable(PayConstants.CARDS, cardResponse);
            callback.onSuccess(PayConstants.CARDS_TYPE, b);
        } else {
            onBusinessError("", PayConstants.ERROR_TEXT);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(PayConstants.PAY_TYPES_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(PayConstants.PAY_TYPES_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
