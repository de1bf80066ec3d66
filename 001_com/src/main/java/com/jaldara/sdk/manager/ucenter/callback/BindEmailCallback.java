/*
 * Relays the outcome of an email-binding request to the caller's HttpCallback. Each event is
 * tagged with the key UCENTER_BINDEAMIL, and InitRequest handles it first.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class BindEmailCallback  extends InitRequest {

    final HttpCallback  callback;
    final UcenterApiImpl owner;


    BindEmailCallback(UcenterApiImpl owner,HttpCallback callback){
        this.owner=owner;
        this.callback=callback;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("UCENTER_BINDEAMIL");
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("UCENTER_BINDEAMIL",code,msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("UCENTER_BINDEAMIL");

    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart("UCENTER_BINDEAMIL");
    }

    /**
     * Any response that reaches onSuccess is reported as success with no data. The response body
     * is not read here.
     */
    @Override
    public void onSuccess(JSONObject json) {

        super.onSuccess(json);
        callback.onSuccess("UCENTER_BINDEAMIL",null);

    }
}
