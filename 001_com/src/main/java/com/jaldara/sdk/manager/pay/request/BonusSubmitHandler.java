/*
 * Reads the server reply to a bonus payment submission and reports it to an HttpCallback under the
 * fixed tag "PAY_BINDPAY". The JSON reply is bound to a PayResponse. Only a success field equal to
 * TRUE_FLAG counts as success. Any other reply goes through this class's own onFailure, so the
 * callback sees a single failure path.
 */
package com.jaldara.sdk.manager.pay.request;

import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

class BonusSubmitHandler extends InitRequest {

    final PayServiceImpl owner;

    private final HttpCallback callback;

    BonusSubmitHandler(PayServiceImpl owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("PAY_BINDPAY", code, msg);
    }

    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        // If fastjson yields null, neither success nor failure is sent to the callback from here.
        if (payResponse != null) {
            if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
                callback.onSuccess("PAY_BINDPAY", null);
            } else {
                // An empty code and the server's message are used. Calling onFailure also runs the
                // superclass failure handling.
                onFailure("", payResponse.getMessage());
            }
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("PAY_BINDPAY");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("PAY_BINDPAY");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
