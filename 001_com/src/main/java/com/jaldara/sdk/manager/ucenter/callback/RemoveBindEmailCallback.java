/*
 * Passes every event of an email-unbinding request to the caller's HttpCallback under the key
 * UCENTER_REMOVEBIND_EMAIL, after InitRequest has handled the same event.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class RemoveBindEmailCallback extends InitRequest {

    final HttpCallback  callback;
    final UcenterApiImpl owner;

        RemoveBindEmailCallback(UcenterApiImpl owner,HttpCallback callback){
            this.owner=owner;
            this.callback=callback;
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onCancel("UCENTER_REMOVEBIND_EMAIL");
        }

        /**
         * The code and msg are forwarded unchanged, so the caller sees the same values InitRequest
         * received.
         */
        @Override
        public void onFailure(String code, String msg) {
            super.onFailure(code, msg);
            callback.onFailure("UCENTER_REMOVEBIND_EMAIL",code,msg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            callback.onFinish("UCENTER_REMOVEBIND_EMAIL");

        }

        @Override
        public void onStart() {
            super.onStart();
            callback.onStart("UCENTER_REMOVEBIND_EMAIL");
        }

        /**
         * Success carries no data. The response JSON goes only to InitRequest, and the caller
         * receives a null Bundle.
         */
        @Override
        public void onSuccess(JSONObject json) {
            super.onSuccess(json);
            callback.onSuccess("UCENTER_REMOVEBIND_EMAIL",null);
        }
}
