/*
 * Handles the server reply for login, registration and auto-login, forwarding each event to the
 * caller's callback under the action it was built with. On success it parses the user, rejects
 * non-positive ids, then stores the user as current, as saved user and as UserData, marks the app
 * logged in and starts the gift and message fetches. It also logs the previous session's length
 * from preferences, records the new start time and user id, and broadcasts com.jaldara.logintime
 * before reporting success.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.gift.GiftManager;
import com.jaldara.sdk.manager.msg.MsgManager;

import java.util.Map;

import org.json.JSONObject;

class LoginCallback extends InitRequest {
   final AccountApiImpl owner;
   final HttpCallback callback;
   final String action;
   final Context context;
   final Map params;

   LoginCallback(final AccountApiImpl owner, final HttpCallback callback, final String action, final Context context, final Map params) {
      super();
      this.owner = owner;
      this.callback = callback;
      this.action = action;
      this.context = context;
      this.params = params;
   }

   @Override
   public void onCancel() {
      super.onCancel();
      this.callback.onCancel(this.action);
   }

   @Override
   public void onFailure(String code, String msg) {
      super.onFailure(code, msg);
      // code 109: pass the third-party account fields on instead of the server message
      if(code.equals("109")) {
         msg = this.params.get("fromid") + "," + this.params.get("openid") + "," + this.params.get("name");
      } else {
         AnalyticsHelper.getInstance().errorLog("登录失败", msg, 2);
      }

      this.callback.onFailure(this.action, code, msg);
   }

   @Override
   public void onFinish() {
      super.onFinish();
      this.callback.onFinish(this.action);
   }

   @Override
   public void onStart() {
      super.onStart();
      this.callback.onStart(this.action);
   }

   @Override
   public void onSuccess(JSONObject jsonobject) {
      super.onSuccess(jsonobject);
      // Taken before parsing, so the login time marks when the reply arrived.
      long currentTimeMillis = System.currentTimeMillis();
      User user = (User)JSON.parseObject(jsonobject.toString(), User.class);
      // A missing userid counts as 0; a non-numeric one makes parseInt throw NumberFormatException
      // out of this method.
      int userId = Integer.parseInt(user.getUserid() == null?"0":user.getUserid());
      if(userId <= 0) {
         // Fails with an empty code, which is not 109, so onFailure also writes the error log.
         this.onFailure("", "用户信息获取失败");
      } else {
         user.setLogintime(currentTimeMillis);
         AccountManager.setCurrentUser(user);
         AccountManager.getInstance().saveUser(user);
         UserData ud = new UserData();
         ud.initWithUser(user);
         AccountManager.getInstance().saveUserData(ud);
         PrefsHelper.savePrefBoolean(this.context, "mzw_spf", "logout_state", false);
         AppConfig.loggedIn = true;
         GiftManager.fetchGiftList(this.context, new GiftSyncCallback(this));
         MsgManager.fetchMsgList(this.context, new MsgSyncCallback(this));
         // Blanks the stored bindphone old phone and its code.
         PrefsHelper.savePrefString(this.context, "mzw_spf", "mzw_bindphone_oldphone", "");
         PrefsHelper.savePrefString(this.context, "mzw_spf", "mzw_bindphone_oldphone_code", "");
         Bundle bd = new Bundle();
         bd.putSerializable("user", user);
         String startTime = PrefsHelper.getPrefString(this.context, "mzw_spf", "loginstarttime", "");
         String startUserId = PrefsHelper.getPrefString(this.context, "mzw_spf", "loginUserId", "");
         String endTime = PrefsHelper.getPrefString(this.context, "mzw_spf", "loginendtime", "");
         // The duration is logged only when all three stored values exist and end exceeds start;
         // start 1000 and end 4000 log 3000.
         if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startUserId)) {
            long time = Long.valueOf(endTime).longValue() - Long.valueOf(startTime).longValue();
            if(time > 0L) {
               AnalyticsHelper.getInstance().loginTimeLog("300002", startTime, endTime, String.valueOf(time));
            }
         }

         // This start time and user id are what the next successful login reads in the check
         // above.
         String startTime1 = String.valueOf(System.currentTimeMillis());
         PrefsHelper.savePrefString(this.context, "mzw_spf", "loginstarttime", startTime1);
         PrefsHelper.savePrefString(this.context, "mzw_spf", "loginUserId", user.getUserid());
         Intent intent = new Intent();
         intent.setAction("com.jaldara.logintime");
         this.context.sendBroadcast(intent);
         this.callback.onSuccess(this.action, bd);
      }

   }
}
