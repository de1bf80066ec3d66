/*
 * Turns the order-detail reply into the order amount and text for the caller, tagging every
 * callback call with GET_ORDER_MONEY_TYPE. The JSON is parsed into GetOrderData. A TRUE_FLAG
 * success flag gives a Bundle, and any other flag becomes onFailure with an empty code and
 * ERROR_TEXT.
 */
package com.jaldara.sdk.manager.pay.callback;

import static com.jaldara.sdk.manager.pay.constants.PayConstants.ERROR_TEXT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.GET_ORDER_MONEY_TYPE;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.ORDER_MONEY;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.ORDER_TEXT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.TRUE_FLAG;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.domain.GetOrderData;
import com.jaldara.sdk.manager.pay.domain.GetOrderItem;
import com.jaldara.sdk.manager.pay.domain.OrderItem;

import org.json.JSONObject;

class GetOrderHandler extends InitRequest {

    private final HttpCallback callback;

    GetOrderHandler(PayRequest payRequest, HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * Only the base start handling runs; the callback gets no start event for this request.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(GET_ORDER_MONEY_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(GET_ORDER_MONEY_TYPE);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure(GET_ORDER_MONEY_TYPE, code, msg);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);

        GetOrderData mData = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), GetOrderData.class);
        // A null parse result produces no callback call.
        if (mData != null) {
            String mSuccess = mData.getSuccess();

            if (TRUE_FLAG.equals(mSuccess)) {

                GetOrderItem mItem = mData.getData();
                // A missing row is allowed: the amount then becomes the string "0", while the text
                // still comes from the data object.
                OrderItem item = mItem.getRow();

                Bundle bundle = new Bundle();
                bundle.putString(ORDER_MONEY, item == null ? "0" : item.getTotal_fee());
                bundle.putString(ORDER_TEXT, mItem.getText());
                callback.onSuccess(GET_ORDER_MONEY_TYPE, bundle);

            } else {
                onFailure("", ERROR_TEXT);
            }

        }
    }

}
