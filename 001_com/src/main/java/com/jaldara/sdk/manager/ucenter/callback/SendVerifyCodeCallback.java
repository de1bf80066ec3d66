/*
 * Handles the reply to a verification-code request made through UCenterClient, forwarding events
 * to the caller's HttpCallback under UCENTER_SENDVERIFYCODE. A reply counts as success only when
 * its parsed code is "0".
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

class SendVerifyCodeCallback extends InitRequest {

    final HttpCallback      callback;
    final UCenterClient     owner;

    SendVerifyCodeCallback(UCenterClient owner, HttpCallback callback) {
        this.owner=owner;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("UCENTER_SENDVERIFYCODE");
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("UCENTER_SENDVERIFYCODE", code, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("UCENTER_SENDVERIFYCODE");

    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart("UCENTER_SENDVERIFYCODE");
    }

    @Override
    public void onSuccess(JSONObject json) {

        super.onSuccess(json);
        // fastjson maps the whole response into UserCheckResp so that its code and msg fields can
        // be read.
        UserCheckResp userCheckResp = JSON.parseObject(json.toString(), UserCheckResp.class);
        if ("0".equals(userCheckResp.getCode())) {
            callback.onSuccess("UCENTER_SENDVERIFYCODE", null);
        } else {
            onFailure(userCheckResp.getCode(), userCheckResp.getMsg());
        }
    }
}
