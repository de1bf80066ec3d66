/*
 * Completes registration for a user who arrived from a third-party login. It reads the source id,
 * token and name from the starting intent's "data" bundle, shows the source with its icon, and
 * pre-fills the username. On submit, onClick validates the lengths, then creates a fresh UUID
 * session that links the optional analytics event to the AccountManager.register call. That call
 * carries the source id as the type and the token from the bundle.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.listener.impl.DialogLoginAccountListener;

import java.util.Map;

public class RegisterThirdPage extends AbstractRecordTitlePage implements
    View.OnClickListener {
  private TextView olsdk_third_register_username_from_third;

  private BlockEditText olsdk_third_register_username_bet;

  private BlockEditText olsdk_third_register_pwd_bet;
  private Button olsdk_third_register_btn;

  /**
   * Comes from the "fromId" key. Only 1 and 2 select an icon and prompt in initView and an
   * analytics code in onClick; a missing key reads as 0 through Bundle.getInt.
   */
  private int formId;
  private String token;
  private String username;

  public RegisterThirdPage(Activity context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContentView(R.layout.olsdk_login_third_page_layout);
    
    setTitleText(R.string.olsdk_login_third_toast_text);
    
    // The bundle is dereferenced without a check, so the starting intent must carry a "data"
    // extra.
    Bundle b = getIntent().getBundleExtra("data");
    formId = b.getInt("fromId");
    token = b.getString("token");
    username = b.getString("name");
    // Must run after the three fields above are read, because initView uses formId and username.
    initView();
    
    setShowUCenter(false);
  }

  private void initView() {

    olsdk_third_register_username_from_third = (TextView) getViewById(R.id.olsdk_third_register_username_from_third);

    olsdk_third_register_username_bet = (BlockEditText) getViewById(R.id.olsdk_third_register_username_bet);
    olsdk_third_register_pwd_bet = (BlockEditText) getViewById(R.id.olsdk_third_register_pwd_bet);
    olsdk_third_register_btn = (Button) getViewById(R.id.olsdk_third_register_btn);

    String from = null;
    // Only ids 1 and 2 set an icon and a prompt prefix for the source line.
    switch (formId) {

    case 1:
      olsdk_third_register_username_from_third.setCompoundDrawablesWithIntrinsicBounds(R.drawable.olsdk_login_qq_small_icon, 0, 0, 0);
      from = getResources().getString(R.string.olsdk_login_thirdLogin_qq_prompt);
      break;
    case 2:
      olsdk_third_register_username_from_third.setCompoundDrawablesWithIntrinsicBounds(R.drawable.olsdk_login_weibo_small_icon, 0, 0, 0);
      from = getResources().getString(R.string.olsdk_login_thirdLogin_sina_prompt);
      break;

    }

    // The username is substituted into the format resource, appended after the source prompt, and
    // the whole string is rendered through Html.fromHtml, so markup in those resources takes
    // effect.
    String nickName = getResources().getString(R.string.olsdk_phoneNumber);
    nickName = String.format(nickName, username);
    olsdk_third_register_username_from_third.setText(Html.fromHtml(from + nickName));

    olsdk_third_register_username_bet.setLabel(R.string.olsdk_login_thirdLogin_username_text);
    // Pre-fills the name received from the third party; the user may edit it before submitting.
    olsdk_third_register_username_bet.setText(username);
    olsdk_third_register_username_bet.setWidgetMargin(25);
    olsdk_third_register_username_bet.setHint(R.string.olsdk_register_username_hint);

    olsdk_third_register_pwd_bet.setLabel(R.string.olsdk_login_password_text);
    olsdk_third_register_pwd_bet.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
    olsdk_third_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
    olsdk_third_register_pwd_bet.setWidgetMargin(25);

    final EditText etPwd = olsdk_third_register_pwd_bet.getEditText();
    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    
    // The click toggles between visible and masked password types, keeping the class flag and the
    // eye drawable in step.
    olsdk_third_register_pwd_bet.setClickListener(new View.OnClickListener() {
      boolean showPwd = false;

      @Override
      public void onClick(View v) {
        showPwd = !showPwd;
        if (showPwd) {
          etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          olsdk_third_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
        } else {
          etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          olsdk_third_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
        }
        // Puts the cursor back at the end of the text after the input type change, so further
        // typing appends.
        etPwd.setSelection(etPwd.getText().toString().length());
      }
    });
    // Focus goes to the password because the username is already filled.
    olsdk_third_register_pwd_bet.getEditText().requestFocus();
    // The page itself is the button's listener, so onClick below filters by view id.
    olsdk_third_register_btn.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == olsdk_third_register_btn.getId()) {

      String userName = olsdk_third_register_username_bet.getText().toString();
      String pwd = olsdk_third_register_pwd_bet.getText().toString();

      // There is no separate emptiness check here; an empty name fails because length 0 is below
      // 2. The ranges are 2..20 for the name and 7..20 for the password.
      if (userName.length() < 2 || userName.length() > 20) {
        Toast.makeText(getContext(), R.string.olsdk_login_username_taost_text, Toast.LENGTH_LONG).show();
      } else if (pwd.length() < 7 || pwd.length() > 20) {
        Toast.makeText(getContext(), R.string.olsdk_login_pwd_toast_text, Toast.LENGTH_LONG).show();
      } else {
        // Maps the source to an event code: 2 gives "201011" and 1 gives "201010". Any other id
        // leaves the string empty, and the isEmpty test below then skips the analytics call.
        String log = "";
        if (formId == 2) {
          log = "201011";
        } else if (formId == 1) {
          log = "201010";
        }
        // A new UUID is created per submit, so each attempt carries its own session in both
        // analytics and the request.
        final String session = UuidUtils.randomUuid();
        
        Map<String, String> params = ParamBuilder.getDeviceInfo();
        params.put("session", session);
        
        if(!TextUtils.isEmpty(log)){
          /**
           * 统计第三方用户注册提交
           */
          AnalyticsHelper.getInstance(getContext()).loginLog(log,
              session);
        }
        
        // Passes formId as the account type and the third-party token; DialogLoginAccountListener
        // handles the outcome.
        AccountManager.register(activity, params , formId, userName, pwd, token, new DialogLoginAccountListener(activity));
      }
    }
  }
}
