/*
 * Handles the response of a uid lookup and forwards every event to the caller's HttpCallback under
 * UCENTER_GETUID_USERNAME. On success, the reply's msg field is treated as the uid, broadcast
 * inside the app and returned in a Bundle.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

class GetUidUsernameCallback extends InitRequest {

    /**
     * The context is needed only on success, to read the package name and send the broadcast.
     */
    final Context       context;
    final HttpCallback  callback;
    final UcenterApiImpl owner;

    GetUidUsernameCallback(UcenterApiImpl owner,HttpCallback callback,Context context){
        this.owner=owner;
        this.callback=callback;
        this.context=context;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("UCENTER_GETUID_USERNAME");
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("UCENTER_GETUID_USERNAME",code,msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("UCENTER_GETUID_USERNAME");

    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart("UCENTER_GETUID_USERNAME");
    }

    @Override
    public void onSuccess(JSONObject json) {

        super.onSuccess(json);
        try {
            String uid=json.getString("msg");
            Bundle bundle=new Bundle();
            // The Bundle stores the uid under the key msg, while the broadcast below carries it
            // under the key uid.
            bundle.putString("msg",uid);
            // Broadcast the resolved uid so the start activity can pick it up
            Intent intent=new Intent();
            intent.putExtra("startflag","6");
            intent.putExtra("uid",uid);
            intent.setAction("com.jaldara.startactivity");
            // Restricting the Intent to this app's own package keeps the broadcast from reaching
            // receivers in other apps.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            callback.onSuccess("UCENTER_GETUID_USERNAME",bundle);
        } catch (JSONException e) {
            callback.onSuccess("UCENTER_GETUID_USERNAME",null);
        }
    }

}
