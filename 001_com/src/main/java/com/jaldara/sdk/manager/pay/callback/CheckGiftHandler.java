/*
 * Handles the gift-check reply, tagging each callback call with the action name chosen by the
 * request. On success the body is parsed into CheckGiftData. A TRUE_FLAG success flag yields a
 * Bundle with the gift data under CHECKGIFT and the background under GIFT_URL. Any other flag
 * becomes onFailure with an empty code and ERROR_TEXT.
 */
package com.jaldara.sdk.manager.pay.callback;

import static com.jaldara.sdk.manager.pay.constants.PayConstants.CHECKGIFT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.ERROR_TEXT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.GIFT_URL;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.TRUE_FLAG;

import android.os.Bundle;

import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.domain.CheckGiftData;

import org.json.JSONObject;

/**
 * 查询礼包状态确认
 */

class CheckGiftHandler extends InitRequest {

    private final HttpCallback callback;
    private final String actionName;

    /**
     * The PayRequest argument is not kept; the type string becomes the tag for every callback
     * call.
     */
    CheckGiftHandler(PayRequest payRequest, HttpCallback callback, String type) {
        this.callback = callback;
        this.actionName = type;
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart(actionName);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(actionName);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(actionName);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure(actionName, code, msg);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        CheckGiftData mData = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), CheckGiftData.class);
        // A null parse result sends nothing to the callback.
        if (mData != null) {
            String success = mData.getSuccess();
            if (TRUE_FLAG.equals(success)) {
                Bundle bundle = new Bundle();
                bundle.putString(CHECKGIFT, mData.getData());
                bundle.putString(GIFT_URL, mData.getBackground());
                callback.onSuccess(actionName, bundle);
            } else {
                onFailure("", ERROR_TEXT);
            }
        }
    }
}
