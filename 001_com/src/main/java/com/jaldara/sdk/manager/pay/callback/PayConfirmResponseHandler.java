package com.jaldara.sdk.manager.pay.callback;

import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

/**
 * Confirms a bound-card payment; success passes a null Bundle, so listeners must not read from it.
 */
class PayConfirmResponseHandler extends ApiResponseHandler {

    final PayRequest owner;

    private final RequestCallback callback;

    PayConfirmResponseHandler(PayRequest owner, RequestCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBusinessError(String code, String msg) {
        super.onBusinessError(code, msg);
        callback.onFailure(PayConstants.BIND_CARD_PAY_REQUEST_TYPE, code, msg);
    }

    @Override
    public void onApiSuccess(JSONObject data) {
        super.onApiSuccess(data);
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        // A null parse result produces no success or failure callback.
        if (payResponse != null) {
            if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
                callback.onSuccess(PayConstants.BIND_CARD_PAY_REQUEST_TYPE, null);
            } else {
                // Unlike the other handlers here, the server's own message is passed on.
                onBusinessError("", payResponse.getMessage());
            }
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(PayConstants.BIND_CARD_PAY_REQUEST_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(PayConstants.BIND_CARD_PAY_REQUEST_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
