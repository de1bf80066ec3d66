/*
 * Handles the send-gift reply, tagging callback calls with SEND_GIFT_TYPE. The body is parsed into
 * SendGiftData. With a TRUE_FLAG success flag, the result and bonus of its gift data go to the
 * caller in a Bundle under SENDGIFT and GIFT_BONUS. Otherwise onFailure reports an empty code and
 * ERROR_TEXT.
 */
package com.jaldara.sdk.manager.pay.callback;

import static com.jaldara.sdk.manager.pay.constants.PayConstants.ERROR_TEXT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.GIFT_BONUS;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.SENDGIFT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.SEND_GIFT_TYPE;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.TRUE_FLAG;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.domain.GiftData;
import com.jaldara.sdk.manager.pay.domain.SendGiftData;

import org.json.JSONObject;

/**
 * 发送礼包
 */

class SendGiftHandler extends InitRequest {
    private final HttpCallback callback;

    SendGiftHandler(PayRequest payRequest, HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback gets no start event from this handler; only the base class handling runs.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(SEND_GIFT_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(SEND_GIFT_TYPE);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure(SEND_GIFT_TYPE, code, msg);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);

        SendGiftData mData = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), SendGiftData.class);

        // When parsing yields null, nothing is sent to the callback.
        if (mData != null) {
            String mSuccess = mData.getSuccess();
            if (TRUE_FLAG.equals(mSuccess)) {
                // A success reply is expected to carry a data object, since its result and bonus
                // are read directly.
                GiftData gift = mData.getData();

                Bundle bundle = new Bundle();
                bundle.putString(SENDGIFT, gift.getResult());
                bundle.putString(GIFT_BONUS, gift.getBonus());
                callback.onSuccess(SEND_GIFT_TYPE, bundle);

            } else {
                onFailure("", ERROR_TEXT);
            }

        }
    }
}
