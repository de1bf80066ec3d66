/*
 * Passes the result of a payment-status request on to an HttpCallback. Each event is forwarded
 * after the InitRequest handler has run: failure, success, start, cancel and finish. Each one is
 * tagged with SEND_VERIFY_CODE_TYPE.
 */
package com.jaldara.sdk.manager.pay.callback;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

/**
 * Any response that reaches onSuccess is treated as success, with no check of a success flag.
 */
class PayStatusResponseHandler extends InitRequest {

    final PayRequest owner;

    private final HttpCallback callback;

    PayStatusResponseHandler(PayRequest owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        // The code and message given to this handler are passed through unchanged.
        callback.onFailure(PayConstants.SEND_VERIFY_CODE_TYPE, code, msg);
    }

    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);
        // Success carries no payload, so the Bundle argument is null and receivers must not read
        // from it.
        callback.onSuccess(PayConstants.SEND_VERIFY_CODE_TYPE, null);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(PayConstants.SEND_VERIFY_CODE_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(PayConstants.SEND_VERIFY_CODE_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart(PayConstants.SEND_VERIFY_CODE_TYPE);
    }

}
