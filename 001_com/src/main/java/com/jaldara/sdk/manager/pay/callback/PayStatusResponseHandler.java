package com.jaldara.sdk.manager.pay.callback;

import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import org.json.JSONObject;

/**
 * Any response that reaches onApiSuccess is treated as success, with no check of a success flag.
 */
class PayStatusResponseHandler extends ApiResponseHandler {

    final PayRequest owner;

    private final RequestCallback callback;

    PayStatusResponseHandler(PayRequest owner, RequestCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onBusinessError(String code, String msg) {
        super.onBusinessError(code, msg);
        callback.onFailure(PayConstants.SEND_VERIFY_CODE_TYPE, code, msg);
    }

    @Override
    public void onApiSuccess(JSONObject data) {
        super.onApiSuccess(data);
        // Success carries a null Bundle.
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
        // Only this handler and the records handler forward onStart to the callback.
        super.onStart();
        callback.onStart(PayConstants.SEND_VERIFY_CODE_TYPE);
    }

}
