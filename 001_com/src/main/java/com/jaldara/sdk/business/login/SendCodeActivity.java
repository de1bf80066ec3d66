package com.jaldara.sdk.business.login;

import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.PhoneUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.login.listener.impl.DialogLoginAccountListener;
import com.jaldara.sdk.manager.account.phonecode.CodeReceiver;

import java.util.HashMap;
import java.util.Map;

public class SendCodeActivity extends TitleDialogActivity implements View.OnClickListener{

    
    @ViewInject(id = R.id.olsdk_login_phone_code_bet)
    BlockEditText olsdk_login_phone_code_bet;
    
    @ViewInject(id = R.id.olsdk_login_code_btn, clickMethod = "onClick")
    Button olsdk_login_code_btn;
    
    @ViewInject(id = R.id.olsdk_login_btn, clickMethod = "onClick")
    private Button olsdk_login_btn;
    
    CountDownTimer mTimer;

    
    String phoneNumber;
    CodeReceiver cReceiver;
    CountDownTimer loginTimer;
    
    SDKLoadingDialog dialog;

    @Override
    public void initView() {        
        setTitle(getString(R.string.olsdk_login_by_phone_code_title_text));
        olsdk_login_phone_code_bet.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
        olsdk_login_phone_code_bet.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
        olsdk_login_phone_code_bet.setWidgetMargin(25);
        
        EditText editTextt = olsdk_login_phone_code_bet.getEditText();
        editTextt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = new InputFilter[]{new LengthFilter(4)};
        editTextt.setFilters(filters);
    }
    
    
    @Override
    public void setView() {
        TAG = SendCodeActivity.class.getSimpleName();
        setContentLayout(R.layout.olsdk_login_pager_send_page);
        super.setView();
    }
    
    @Override
    public void initBeforeView() {
        phoneNumber = getIntent().getStringExtra("number");
    }
    
    
    
    @Override
    public void initBusiness() {
        mTimer = new SendCodeButtonTimer(olsdk_login_code_btn, 60 * 1000, 1 * 1000);

        cReceiver = new CodeReceiver(new CodeReceiveListener(this));
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.jaldara.code");
        registerReceiver(cReceiver, mIntentFilter);
        requestVerifyCode();
        
        startAutoRead();
    }
    
    String code;
    
    
    
    int autoReadMessage = 0;
    private void startAutoRead(){
        if(!SystemInfoUtils.canReadSms(this) ||
                !AccountManager.show){
            return;
        }
        
        
        
        String oPhone = PhoneUtils.getPhoneNumber(getContext());
        if(!TextUtils.isEmpty(oPhone)
                && !oPhone.equals(phoneNumber))
            return;
        
        loginTimer=new LoginCountDownTimer(this, 15*1000, 1*1000);
        loginTimer.start();
        
        showLoginDialog();
    }
    
    private void showLoginDialog(){
        dialog=SDKDiloagManager.showLoginDialog(this, R.string.olsdk_login_login_ing_text);
    }
    
    void requestVerifyCode() {
        Map<String,Object> params = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());
        code = "";
        
        AccountManager.sendCode(params, 
                phoneNumber,
                new SendCodeCallback(this, phoneNumber, mTimer));
        mTimer.start();
    }
    
    
    

    
    void verifyAndSubmit(){
        // 验证码不是4位，提示并退出
        if(olsdk_login_phone_code_bet.getText().toString().length()!=4){
            showToast(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
            return;
        }
        
        submitLogin(phoneNumber);
    }
    
    
    
    private void submitLogin(String number) {
        // 提交数据
        String oPhone = PhoneUtils.getPhoneNumber(getContext());
        String checkCode = olsdk_login_phone_code_bet.getText().toString();

        if(TextUtils.isEmpty(oPhone)){
            AnalyticsHelper.getInstance(getContext()).bindLog("202001", number,0,autoReadMessage);
        }else{
            AnalyticsHelper.getInstance(getContext()).bindLog("202001", number,1,autoReadMessage);
        }

          String session=UuidUtils.randomUuid();
          Map<String, String> map = ParamBuilder.getDeviceInfo();
          map.put("session", session);
          
          AnalyticsHelper.getInstance(getContext()).loginLog("201008", session);
          
          // 执行登陆操作
          AccountManager.registerFast(
                  SendCodeActivity.this,
                  map, 
                  4, 
                  number, 
                  "",
                  checkCode, 
                  new DialogLoginAccountListener(this));
    }
    
    // 验证并提交
    final void submitWithCode(String number) {
        String oPhone = PhoneUtils.getPhoneNumber(getContext());

        if(TextUtils.isEmpty(oPhone)){
            AnalyticsHelper.getInstance(getContext()).bindLog("202001", number,0,1);
        }else{
            AnalyticsHelper.getInstance(getContext()).bindLog("202001", number,1,1);
        }
        
        String session=UuidUtils.randomUuid();
        Map<String, String> map = ParamBuilder.getDeviceInfo();
        map.put("session", session);
        
        AnalyticsHelper.getInstance(getContext()).loginLog("201008", session);
        // 执行登陆操作
        AccountManager.registerFast(
                SendCodeActivity.this, 
                map, 
                4, 
                number, 
                "",
                code, 
                new VerifyCodeCallback(this, this));
    }
    

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
        unregisterReceiver(cReceiver);
        }catch(Throwable e){
            e.printStackTrace();
        }
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.olsdk_login_btn:// 验证按钮
            verifyAndSubmit();
            break;

        case R.id.olsdk_login_code_btn:// 发送验证码
            requestVerifyCode();
            break;
        }
    }
}
