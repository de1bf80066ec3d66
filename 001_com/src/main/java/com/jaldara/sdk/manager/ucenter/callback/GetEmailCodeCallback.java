/*
 * Forwards each stage of a request for an email verification code to the caller's HttpCallback
 * under the key UCENTER_GETEMAILCODE. On success it hands back the server's msg field in a Bundle.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

class GetEmailCodeCallback extends InitRequest {

    final HttpCallback  callback;
    final UcenterApiImpl owner;


    GetEmailCodeCallback(UcenterApiImpl owner,HttpCallback callback){
        this.owner=owner;
        this.callback=callback;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("UCENTER_GETEMAILCODE");
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("UCENTER_GETEMAILCODE",code,msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("UCENTER_GETEMAILCODE");

    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart("UCENTER_GETEMAILCODE");
    }

    @Override
    public void onSuccess(JSONObject json) {

        super.onSuccess(json);
        // If the response has no msg key, getString throws. The caller still gets onSuccess, but
        // with a null Bundle instead of an error, so callers must handle both cases.
        try {
            String msg=json.getString("msg");
            Bundle bundle=new Bundle();
            bundle.putString("msg",msg);
            callback.onSuccess("UCENTER_GETEMAILCODE",bundle);
        } catch (JSONException e) {
            callback.onSuccess("UCENTER_GETEMAILCODE",null);

        }
    }
}
