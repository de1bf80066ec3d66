package com.jaldara.sdk.business.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.jaldara.libs.function.account.AccountManager;

public class SmsReceiver extends BroadcastReceiver {

    private static String extractCode(String originalMessage){
        String code = null;
        
        try{
            String[] vector1 = originalMessage.split("：");
            code = vector1[1].split(",")[0].trim();
        }catch(Throwable e){
            e.printStackTrace();
        }
        
        return code;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AccountManager.codeFromMzw) {
            AccountManager.codeFromMzw = false;
        } else {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // 从intent参数中取得短信对象
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // 获取bundle里面的pdus对象
            Object[] pdus = (Object[]) extras.get("pdus");
            SmsMessage[] messages = new SmsMessage[pdus.length];
            for (int i = 0; i < pdus.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }
            // 将送来的短信合并自定义信息于StringBuffer当中
            for (SmsMessage message : messages) {
                sb.append("短信来自：" + message.getDisplayOriginatingAddress() + "\n");
                sb.append("短信内容：" + message.getMessageBody());
                String text = message.getMessageBody();
                if(text.contains("拇指玩")){
                    Intent quickRegister = new Intent();
                    quickRegister.setAction("com.jaldara.code");
                    quickRegister.setPackage(context.getPackageName());
                    try{
                        quickRegister.putExtra("code", text.substring(text.indexOf("：")+1,text.indexOf("，")));
                        context.sendBroadcast(quickRegister);
                    }catch(Throwable e){
                        e.printStackTrace();
                    }
                }
                if(text.startsWith("支付验证码")
                        && text.startsWith("易宝支付")){
                    String code = extractCode(text);
                    
                    if(!TextUtils.isEmpty(code)){
                        Intent quickLogin = new Intent();
                        quickLogin.setAction("com.jaldara.sdk.code_" + context.getPackageName());
                        quickLogin.setPackage(context.getPackageName());
                        quickLogin.putExtra("code", code);
                        context.sendBroadcast(quickLogin);
                    }
                }
            }
        }
    }
}
