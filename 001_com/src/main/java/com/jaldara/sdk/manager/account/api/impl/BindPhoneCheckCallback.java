/*
 * Turns the reply to the userCheck request into HttpCallback events tagged LOGIN_ISBINDPHONE. Each
 * event first runs the InitRequest handling through super, then forwards to the caller's callback.
 */
package com.jaldara.sdk.manager.account.api.impl;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.account.domain.UserCheckResp;

import org.json.JSONObject;

class BindPhoneCheckCallback extends InitRequest {
   final AccountApiImpl owner;
   final HttpCallback callback;

   BindPhoneCheckCallback(final AccountApiImpl owner, final HttpCallback callback) {
      super();
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void onCancel() {
      super.onCancel();
      this.callback.onCancel("LOGIN_ISBINDPHONE");
   }

   @Override
   public void onFailure(String code, String msg) {
      super.onFailure(code, msg);
      this.callback.onFailure("LOGIN_ISBINDPHONE", code, msg);
   }

   @Override
   public void onFinish() {
      super.onFinish();
      this.callback.onFinish("LOGIN_ISBINDPHONE");
   }

   @Override
   public void onStart() {
      super.onStart();
      this.callback.onStart("LOGIN_ISBINDPHONE");
   }

   @Override
   public void onSuccess(JSONObject jsonobject) {
      super.onSuccess(jsonobject);
      UserCheckResp u = (UserCheckResp) JSON.parseObject(jsonobject.toString(), UserCheckResp.class);
      // Code 0 is success and passes no data; any other code goes through this class's onFailure,
      // so the caller receives the server's code and message as an ordinary failure.
      if("0".equals(u.getCode())) {
         this.callback.onSuccess("LOGIN_ISBINDPHONE", null);
      } else {
         this.onFailure(u.getCode(), u.getMsg());
      }
   }
}
