/*
 * Relays the events of a request for an email-unbinding verification code to the caller's
 * HttpCallback under UCENTER_REMOVEBIND_EMAILCODE. On success it returns the server's msg field in
 * a Bundle.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveBindEmailCodeCallback  extends InitRequest {

    final HttpCallback  callback;
    final UcenterApiImpl owner;


    RemoveBindEmailCodeCallback(UcenterApiImpl owner,HttpCallback callback){
        this.owner=owner;
        this.callback=callback;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("UCENTER_REMOVEBIND_EMAILCODE");
    }

    /**
     * The failure code and message pass through untouched after InitRequest has seen them.
     */
    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("UCENTER_REMOVEBIND_EMAILCODE",code,msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("UCENTER_REMOVEBIND_EMAILCODE");

    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart("UCENTER_REMOVEBIND_EMAILCODE");
    }

    @Override
    public void onSuccess(JSONObject json) {

        super.onSuccess(json);
        // A JSONException, such as from a response without msg, is not turned into a failure. The
        // caller gets onSuccess with a null Bundle, so a success callback does not guarantee
        // message text.
        try {
            String msg=json.getString("msg");
            Bundle bundle=new Bundle();
            bundle.putString("msg",msg);
            callback.onSuccess("UCENTER_REMOVEBIND_EMAILCODE",bundle);
        } catch (JSONException e) {
            callback.onSuccess("UCENTER_REMOVEBIND_EMAILCODE",null);

        }
    }
}
