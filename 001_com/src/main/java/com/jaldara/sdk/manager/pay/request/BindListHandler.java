package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.domain.ResponseBindCardApi;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

/**
 * Passes the parsed bind-card response through whole under CARDS and CARDS_TYPE.
 */
class BindListHandler extends InitRequest {

    final PayServiceImpl owner;

    private final HttpCallback callback;

    BindListHandler(PayServiceImpl owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        // Failure, cancel and finish are reported as PAY_TYPES_TYPE, while success uses
        // CARDS_TYPE, so listeners must handle both types.
        callback.onFailure("PAY_BINDCARD", code, msg);
    }

    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);
        // A null parse result fails on the next line, since there is no null check here.
        ResponseBindCardApi cardResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(),ResponseBindCardApi.class);
        if (PayConstants.TRUE_FLAG.equals(cardResponse.getSuccess())) {
            Bundle b = new Bundle();
            b.putSerializable(PayConstants.CARDS, cardResponse);
            callback.onSuccess("PAY_BINDCARD", b);
        } else {
            onFailure("", PayConstants.ERROR_TEXT);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("PAY_BINDCARD");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("PAY_BINDCARD");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
