/*
 * Shows an account-and-password registration form and logs an analytics event when the page is
 * created. When the register button is pressed, it checks the entered name and password and hands
 * them to AccountManager.register, together with device info and the page's session value.
 * onCreate configures the injected widgets after initContentView has loaded the layout, so it must
 * run before any click reaches onRegister.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.listener.impl.DialogRegisterAccountListener;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.Map;

public class RegisterPage extends AbstractRecordTitlePage {

  @ViewInject(id = R.id.olsdk_mzw_register_username_bet)
  private BlockEditText olsdk_mzw_register_username_bet;
  
  @ViewInject(id = R.id.olsdk_mzw_register_pwd_bet)
  private BlockEditText olsdk_mzw_register_pwd_bet;
  
  /**
   * The clickMethod string must match the name of onRegister below, because nothing else in this
   * class attaches a listener to the register button.
   */
  @ViewInject(clickMethod = "onRegister" , id = R.id.olsdk_mzw_register_btn)
  private Button olsdk_mzw_register_btn;
  
  /**
   * The same value goes to both analytics calls and to the "session" request parameter, and
   * nothing in this class reassigns it after construction.
   */
  String session = "";
  
  public RegisterPage(Activity context) {
    super(context);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContentView(R.layout.olsdk_login_register_page_layout);
    
    /**
     * 创建注册页面之后统计页面的访问
     */
    AnalyticsHelper.getInstance(getContext()).loginLog("201001" , session);
    
    setShowUCenter(false);
    setTitleText(R.string.olsdk_register_title_text);
    
    olsdk_mzw_register_username_bet.setLabel(R.string.olsdk_login_account_text);
    olsdk_mzw_register_username_bet.setHint(R.string.olsdk_login_username_taost_text);
    olsdk_mzw_register_username_bet.setWidgetMargin(25);
    
    olsdk_mzw_register_pwd_bet.setLabel(R.string.olsdk_login_password_text);
    olsdk_mzw_register_pwd_bet.setHint(R.string.olsdk_login_pwd_toast_text);
    olsdk_mzw_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
    olsdk_mzw_register_pwd_bet.setWidgetMargin(25);
    // etPwd is final so that the anonymous listener below can capture it, and it starts with the
    // masked password type.
    final EditText etPwd = olsdk_mzw_register_pwd_bet.getEditText();
    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    
    // showPwd lives inside the listener, so its state persists across clicks; it starts false to
    // match the masked type set just above, and each click flips both the input type and the eye
    // drawable.
    olsdk_mzw_register_pwd_bet.setClickListener(new View.OnClickListener() {
      boolean showPwd = false;
      @Override
      public void onClick(View v) {
        showPwd = !showPwd;
        if(showPwd){
          etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          olsdk_mzw_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
        }else{
          etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          olsdk_mzw_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
        }
      }
    });
  }
  
  /**
   * The checks run in order and the first failure shows a single toast and stops: an empty field,
   * then a name length outside 2..20, then a password length outside 7..20. For example, "ab" with
   * "secret1" passes at 2 and 7 characters, while "ab" with "secret" fails on the 6-character
   * password.
   */
  void onRegister(View view){
    String userName = olsdk_mzw_register_username_bet.getText().toString();
    String pwd = olsdk_mzw_register_pwd_bet.getText().toString();
    if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(pwd)){
      Toast.makeText(getContext(), R.string.olsdk_login_toast_text, Toast.LENGTH_LONG).show();
    }else if(userName.length()<2||userName.length()>20){
      Toast.makeText(getContext(), R.string.olsdk_login_username_taost_text, Toast.LENGTH_LONG).show();
    }else if(pwd.length()<7 || pwd.length() > 20){
      Toast.makeText(getContext(), R.string.olsdk_login_pwd_toast_text, Toast.LENGTH_LONG).show();
    }else{
      
      //统计注册
      AnalyticsHelper.getInstance(getContext()).loginLog("201001" , session);
      
      // The device-info map gains the session key and is sent with type 0, an empty token string
      // and a DialogRegisterAccountListener that handles the outcome.
      Map<String, String> map = ParamBuilder.getDeviceInfo();
      map.put("session", session);
      AccountManager.register(activity, map , 0, userName, pwd, "", new DialogRegisterAccountListener(activity));
    }
    
  }

}
