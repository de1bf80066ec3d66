/*
 * Reads the server reply to a payment submission and, on success, gives the HttpCallback the
 * transaction number and signature it needs to go on. The tag is fixed to "PAY_PAY" at
 * construction and is used for every forwarded event. A reply counts as success only when its
 * success field equals TRUE_FLAG and it carries a data block. Otherwise the handler goes through
 * its own onFailure with the server's message.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

class HeepaySubmitHandler extends InitRequest {

    final PayServiceImpl owner;

    private final HttpCallback callback;

    private final String type;

    HeepaySubmitHandler(PayServiceImpl owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.type = "PAY_PAY";
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure(type, code, msg);
    }

    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        if (payResponse != null) {
            if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
                Bundle b = new Bundle();
                // The transaction number is stored before the data check. If the check fails, the
                // Bundle is discarded and the value never reaches the callback.
                b.putString(PayConstants.TN, payResponse.getTn());
                // Reported as a failure if the response carries no data block, even though success was set.
                if (payResponse.getData() == null) {
                    // Here onFailure receives type as its code argument, so the callback is given
                    // "PAY_PAY" both as the tag and as the code.
                    onFailure(type, payResponse.getMessage());
                    return;
                }
                // The signature comes from the nested data block, which is why a missing block has
                // to be rejected above.
                b.putString(PayConstants.SIGN, payResponse.getData().getSign());
                callback.onSuccess(type, b);
            } else {
                onFailure(type, payResponse.getMessage());
            }
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(type);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(type);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
