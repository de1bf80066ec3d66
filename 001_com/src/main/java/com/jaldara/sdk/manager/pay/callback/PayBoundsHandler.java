/*
 * Parses the pay-bounds reply into PayBoundsData and passes the whole object, serialized in a
 * Bundle under BOUND, to the caller; every callback call is tagged PAY_BOUNDS_TYPE.
 */
package com.jaldara.sdk.manager.pay.callback;

import static com.jaldara.sdk.manager.pay.constants.PayConstants.BOUND;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.ERROR_TEXT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.PAY_BOUNDS_TYPE;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.TRUE_FLAG;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.domain.PayBoundsData;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 获取体验值、点数等个数
 */
class PayBoundsHandler extends InitRequest {
    private final HttpCallback callback;

    PayBoundsHandler(PayRequest payRequest, HttpCallback callback2) {
        this.callback = callback2;
    }

    /**
     * These lifecycle overrides go straight to the callback without calling the base class
     * versions.
     */
    @Override
    public void onStart() {
        callback.onStart(PAY_BOUNDS_TYPE);
    }

    @Override
    public void onCancel() {
        callback.onCancel(PAY_BOUNDS_TYPE);
    }

    @Override
    public void onFinish() {
        callback.onFinish(PAY_BOUNDS_TYPE);
    }

    @Override
    public void onFailure(String code, String msg) {
        callback.onFailure(PAY_BOUNDS_TYPE, code, msg);
    }

    /**
     * Overrides the raw onSuccess rather than onSuccess, so the base class's API handling runs
     * only through super.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The base handling runs first, then the body is parsed again here from the raw JSON.
        super.onSuccess(statusCode, headers, response);

        PayBoundsData mData = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), PayBoundsData.class);
        if (mData != null) {
            String mSuccess = mData.getSuccess();
            if (TRUE_FLAG.equals(mSuccess)) {

                Bundle bundle = new Bundle();
                bundle.putSerializable(BOUND, mData);

                callback.onSuccess(PAY_BOUNDS_TYPE, bundle);
            } else {
                // This goes through this class's own onFailure, so the caller sees an empty code
                // and ERROR_TEXT; a null parse result sends nothing.
                onFailure("", ERROR_TEXT);
            }
        }
    }
}
