/*
 * Reads incoming SMS PDUs only while AccountManager.codeFromMzw is set, and rebroadcasts
 * verification codes restricted to this app's package. Login codes go out under
 * "com.jaldara.code", which SendCodePage listens for. Payment codes go out under an action
 * suffixed with the package name.
 */
package com.jaldara.sdk.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.jaldara.libs.function.account.AccountManager;

/**短信接收
 * SMSReceiver is a Receiver for receiving sms messages.
 *
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // The flag is cleared before parsing, so each setting covers a single SMS broadcast; later
      // messages are ignored until it is set again.
      if(!AccountManager.codeFromMzw){
        return;
      }else{
        AccountManager.codeFromMzw = false;
      }
        StringBuffer sb = new StringBuffer();
      Bundle bundle = intent.getExtras();
      if (null != bundle) {
          Object[] pdus = (Object[]) bundle.get("pdus");
          // Each PDU is decoded separately, so a multi-part message is examined one part at a
          // time.
          SmsMessage[] mges = new SmsMessage[pdus.length];
          for (int i = 0; i < pdus.length; i++) {
              mges[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
          }
          for (SmsMessage mge : mges) {
              sb.append("短信来自：" + mge.getDisplayOriginatingAddress()+"\n");
              sb.append("短信内容：" + mge.getMessageBody());
              String content = mge.getMessageBody();
              if(content.contains("拇指玩")){
                Intent mIntent=new Intent();
                mIntent.setAction("com.jaldara.code");
                // setPackage limits delivery of the code to this application.
                mIntent.setPackage(context.getPackageName());
                try{
                  // Takes the text between the first full-width colon and the first full-width
                  // comma; for "X：1234，Y" the code is "1234". If the comma is missing or comes
                  // before the colon, substring throws, which is caught, and nothing is sent.
                  String code = content.substring(content.indexOf("：")+1,content.indexOf("，"));
                  mIntent.putExtra("code", code);
                  context.sendBroadcast(mIntent);
                }catch(Throwable e){
                  e.printStackTrace();
                }
              }
              
              // 支付验证码
              if (content.startsWith("支付验证码")
                  && content.contains("易宝支付")) {
                // Null or empty results from parsing are skipped, so no payment broadcast goes out
                // without a code.
                String code = parseYeepayMessage(content);
                if (!TextUtils.isEmpty(code)) {
                  Intent yeepayIntent = new Intent();
                  yeepayIntent.setAction("com.jaldara.sdk.code_"
                      + context.getPackageName());
                  yeepayIntent.setPackage(context.getPackageName());
                  yeepayIntent.putExtra("code", code);
                  context.sendBroadcast(yeepayIntent);
                }
              }

          }
      }
    }
    
    
    
    /**
     * 解析易宝支付短信
     */
    private static String parseYeepayMessage(String message) {
      // Returns the text after the first full-width colon up to the first ASCII comma, trimmed;
      // "…：567890, …" gives "567890". With no colon, index 1 is out of bounds, the error is
      // caught, and null is returned.
      String code = null;
      try{
        String mid = message.split("：")[1];
        code = mid.split(",")[0].trim();
      }catch(Throwable e){
        e.printStackTrace();
      }
      return code;
    }
}
