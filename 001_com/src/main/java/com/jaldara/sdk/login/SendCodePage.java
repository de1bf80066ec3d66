/*
 * Logs in by phone verification code. It reads the number from the "data" bundle, requests a code
 * at once, and runs a 60-second cooldown on the resend button. It registers a CodeReceiver for the
 * "com.jaldara.code" broadcast that SmsReceiver sends. If SMS permission and AccountManager.show
 * allow, a loading dialog and a 15-second window wait for that broadcast, and an arriving code
 * logs in without a tap. Otherwise the user types the 4-digit code and presses login. The code
 * field, dialog, loginTimer and AccountManager.show are shared between the receiver callback, the
 * timers and both login paths.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.login.listener.impl.DialogLoginAccountListener;
import com.jaldara.sdk.login.listener.impl.SimpleAccountListener;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class SendCodePage extends AbstractRecordTitlePage {

  @ViewInject(id = R.id.olsdk_login_phone_code_bet)
  private BlockEditText olsdk_login_phone_code_bet;

  @ViewInject(clickMethod = "onLogin" , id = R.id.olsdk_login_btn)
  private Button olsdk_login_btn;
  
  @ViewInject(clickMethod = "onReSendCode" , id = R.id.olsdk_login_code_btn)
  private Button olsdk_login_code_btn;
  
  private String phoneNumber;
  /**
   * Holds the code delivered by broadcast. onReSendCode clears it, and the 15-second timer tests
   * it to decide whether the auto-login window failed.
   */
  private String code;
  
  /**
   * Created only by showDialog from autoLogin; the receiver callback checks it for null before
   * use.
   */
  private SDKLoadingDialog dialog;
  
  private CountDownTimer mTimer;
  
  /**
   * Stays null when autoLogin returns early, which is why onError checks it before use.
   */
  private CountDownTimer loginTimer;
  
  public SendCodePage(Activity context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContentView(R.layout.olsdk_login_pager_send_page);
    Bundle bundle = getIntent().getBundleExtra("data");
    phoneNumber = bundle.getString("number");
    
    setShowUCenter(false);
    setTitleText(R.string.olsdk_login_by_phone_code_title_text);
    olsdk_login_phone_code_bet.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
    olsdk_login_phone_code_bet.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
    olsdk_login_phone_code_bet.setWidgetMargin(25);
    
    
    EditText etCode = olsdk_login_phone_code_bet.getEditText();
    etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    // Caps input at 4 characters, matching the exact-length test in onLogin.
    InputFilter maxLengthFilter = new InputFilter.LengthFilter(4);
    etCode.setFilters(new InputFilter[] {maxLengthFilter});

    setClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        // The listener given to setClickListener simply finishes this page.
        finish();
      }
    });
    
    // Counts down 60 seconds in 1-second ticks. With 42,300 ms left the label reads the resend
    // text plus "(42)", since integer division drops the remainder. Each tick re-disables the
    // button.
    mTimer = new CountDownTimer(60000, 1000l) {
      final String str = activity.getResources().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);
      @Override
      public void onTick(long millisUntilFinished) {
        String str1 = str + "(" + millisUntilFinished / 1000 + ")";
        olsdk_login_code_btn.setText(str1);
        olsdk_login_code_btn.setClickable(false);
        olsdk_login_code_btn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
      }

      @Override
      public void onFinish() {
        // onError also calls this directly after cancel, which restores the label and re-enables
        // resend without waiting out the minute.
        olsdk_login_code_btn.setText(str);
        olsdk_login_code_btn.setClickable(true);
        olsdk_login_code_btn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
      }
    };
    
    cReceiver = new CodeReceiver(new SMSBrocastListener() {
      
      @Override
      public void onReceive(Context context, Intent intent) {
        try{
          // The receiver unregisters itself on the first code, so only one code per page is taken.
          // Failures are caught because onDestroy unregisters again.
          activity.unregisterReceiver(cReceiver);
        }catch(Throwable e){
          e.printStackTrace();
        }
        code = intent.getStringExtra("code");
        olsdk_login_phone_code_bet.setText(code);
        // Marks the code as read from SMS; doLogin passes this flag to bindLog.
        autoReadMessage = 1;
        if(!activity.isFinishing()){
          // Auto-login needs all of these: the page still alive, AccountManager.show still set,
          // the dialog showing, and a SIM number that is unknown or equal to the requested number.
          if(AccountManager.show){
            if(dialog != null && dialog.isShowing()){
              String phoneNumber = SIMCardInfo.getNativePhoneNumber(getContext());
              if(TextUtils.isEmpty(phoneNumber) || phoneNumber.equals(SendCodePage.this.phoneNumber)){
                doLoginAuto(SendCodePage.this.phoneNumber);
              }
            }
          }
        }
      }
    });
    
    //读取短信验证码
    IntentFilter filter = new IntentFilter();
    // The action must match the one SmsReceiver broadcasts for login codes.
    filter.addAction("com.jaldara.code");
    activity.registerReceiver(cReceiver, filter);
    
    // Requests the first code as soon as the page opens; the view argument is unused, so null is
    // passed.
    onReSendCode(null);
    
    // Runs after the receiver is registered, so a code can already be caught while the dialog is
    // showing.
    autoLogin();
  }
  private int autoReadMessage = 0;
  CodeReceiver cReceiver;
  /**
   * Returns without a dialog unless SMS permission is granted and AccountManager.show is set. It
   * also requires that the SIM number is blank or matches.
   */
  private void autoLogin() {
    if(!SIMCardInfo.hasSMSPermission(activity) || !AccountManager.show){
      return;
    }
    String phoneNumber = SIMCardInfo.getNativePhoneNumber(getContext());
    if(TextUtils.isEmpty(phoneNumber) || phoneNumber.equals(SendCodePage.this.phoneNumber)){
      loginTimer = new CountDownTimer(15000, 1000l) {
        
        @Override
        public void onTick(long millisUntilFinished) {
        }
        
        @Override
        public void onFinish() {
          // If no code arrived within 15 seconds, clearing AccountManager.show stops any later
          // receiver callback from auto-logging in, and the dialog closes.
          if(TextUtils.isEmpty(code)){
            AccountManager.show = false;
            dialog.dismiss();
            this.cancel();
            loginTimer = null;
          }
        }
      };
      loginTimer.start();
      showDialog();
    }
  }
  
  /**
   * Clears code and copies device info into an Object-valued map for sendCode. The cooldown starts
   * right after the request is issued, not on success.
   */
  void onReSendCode(View view){
    code = "";
    Map<String, Object> params = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());
    AccountManager.sendCode(params, phoneNumber, new BaseLoadListener() {
          
          @Override
          public void onComplete(IDao.ResultType result) {
            super.onComplete(result);
            String str = getContext().getResources().getString(R.string.olsdk_send_code_toast_text);
            str = String.format(str, phoneNumber);
            Toast.makeText(getContext(), str, Toast.LENGTH_LONG).show();
          }
          
          @Override
          public void onError(Result result) {
            super.onError(result);
            // On failure the cooldown is cut short and the auto-login window is ended at once
            // through the same onFinish paths the timers use.
            mTimer.cancel();
            mTimer.onFinish();
            if(loginTimer != null){
              loginTimer.cancel();
              loginTimer.onFinish();
            }
            Toast.makeText(getContext(), R.string.olsdk_send_code_toast_error_text, Toast.LENGTH_LONG).show();
          }
          
          @Override
          public void onPrepare() {
            super.onPrepare();
            
          }
        });
    mTimer.start();
  }
  
  /**
   * Reads the field, which may have been typed or filled by the receiver, and proceeds only at
   * exactly 4 characters.
   */
  void onLogin(View view){
    String code = olsdk_login_phone_code_bet.getText().toString();
    if(code.length() == 4){
      doLogin(phoneNumber);
    }else{
      Toast.makeText(getContext(), R.string.olsdk_login_quickRegister_checkCode_edittext_hint, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Caught because the receiver may already have unregistered itself after reading a code.
    try{
      activity.unregisterReceiver(cReceiver);
    }catch(Throwable e){
      e.printStackTrace();
    }
  }
  
  /**
   * The third bindLog argument is 0 when the SIM number is unknown and 1 otherwise, and the fourth
   * reports whether the code was read from SMS. The request uses type 4 with an empty password and
   * the entered code.
   */
  private void doLogin(String phoneNumber){
    String nPhoneNumber = SIMCardInfo.getNativePhoneNumber(getContext());
    String code = olsdk_login_phone_code_bet.getText().toString();
    if(TextUtils.isEmpty(nPhoneNumber)){
      AnalyticsHelper.getInstance(getContext()).bindLog("202001", phoneNumber , 0 , autoReadMessage);
    }else{
      AnalyticsHelper.getInstance(getContext()).bindLog("202001", phoneNumber , 1 , autoReadMessage);
    }
    
    final String session = UuidUtils.randomUuid();
    
    
    Map<String, String> params = ParamBuilder.getDeviceInfo();
    params.put("session", session);
    
    /**
     * 统计快速登陆
     */
    AnalyticsHelper.getInstance(getContext()).loginLog("201008" ,
        session);
    
    
    AccountManager.registerFast(activity, params, 4, phoneNumber, "", code, new DialogLoginAccountListener(activity));
  }
  
  /**
   * Differs from doLogin in using the broadcast code field rather than the text box, and in always
   * reporting 1 as the auto-read flag.
   */
  private void doLoginAuto(String phoneNumber){
    String nPhoneNumber = SIMCardInfo.getNativePhoneNumber(getContext());
    if(TextUtils.isEmpty(nPhoneNumber)){
      AnalyticsHelper.getInstance(getContext()).bindLog("202001", phoneNumber , 0 , 1);
    }else{
      AnalyticsHelper.getInstance(getContext()).bindLog("202001", phoneNumber , 1 , 1);
    }
    
    final String session = UuidUtils.randomUuid();
    
    Map<String, String> params = ParamBuilder.getDeviceInfo();
    params.put("session", session);
    
    /**
     * 统计快速登陆
     */
    AnalyticsHelper.getInstance(getContext()).loginLog("201008" ,
        session);
    // Results are forwarded only while the dialog is still showing. If it has already closed, such
    // as after the 15-second timeout, the result is dropped and AccountManager.show is cleared
    // instead.
    AccountManager.registerFast(activity , params , 4 , phoneNumber , "" , code , new SimpleAccountListener(activity){
      public void onComplete(Bundle values) {
        if(dialog.isShowing()){
          dialog.dismiss();
          super.onComplete(values);
        }else{
          AccountManager.show = false;
        }
      };
      public void onException(Bundle values) {
        if(dialog.isShowing()){
          dialog.dismiss();
          super.onException(values);
        }else{
          AccountManager.show = false;
        }
      };
      
      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    });
  }
  
  private void showDialog(){
    dialog = SDKDiloagManager.showLoginDialog(activity , R.string.olsdk_login_login_ing_text);
  }

 
}
