/*
 * Turns the reply to the rebind-phone request into HttpCallback events tagged LOGIN_REBINDPHONE,
 * running the InitRequest handling through super before each forward.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

class RebindPhoneCallback extends InitRequest {
   final AccountApiImpl owner;
   final HttpCallback callback;

   RebindPhoneCallback(final AccountApiImpl owner, final HttpCallback callback) {
      super();
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void onCancel() {
      super.onCancel();
      this.callback.onCancel("LOGIN_REBINDPHONE");
   }

   @Override
   public void onFailure(String code, String msg) {
      super.onFailure(code, msg);
      this.callback.onFailure("LOGIN_REBINDPHONE", code, msg);
   }

   @Override
   public void onFinish() {
      super.onFinish();
      this.callback.onFinish("LOGIN_REBINDPHONE");
   }

   @Override
   public void onStart() {
      super.onStart();
      this.callback.onStart("LOGIN_REBINDPHONE");
   }

   @Override
   public void onSuccess(JSONObject jsonobject) {
      super.onSuccess(jsonobject);
      // The JSON is parsed again into UserCheckResp, the same reply type used for the user check
      // and rename.
      UserCheckResp u = (UserCheckResp)JSON.parseObject(jsonobject.toString(), UserCheckResp.class);
      // Only code 0 is success, reported with null data; any other code goes through this class's
      // onFailure, so the caller gets the server's code and message as a normal failure.
      if("0".equals(u.getCode())) {
         this.callback.onSuccess("LOGIN_REBINDPHONE", null);
      } else {
         this.onFailure(u.getCode(), u.getMsg());
      }
   }
}
