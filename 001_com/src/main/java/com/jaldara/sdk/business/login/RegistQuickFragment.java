/*
 * A two-page phone sign-up screen that also offers guest, QQ and other entry points. Page one
 * takes a phone number, and "next step" asks AccountFacade for a verification code. Server results
 * come back through the HttpCallback methods, which branch on the request-type string: a
 * UCENTER_SENDVERIFYCODE success shows page two and starts a 60-second resend countdown, and
 * register or login successes store mUser and hand it to PostLoginRouter. PostLoginRouter then
 * reports back here with notice and bonus request types. cdTimer is built in initBeforeView and
 * released in onDestroy, and every facade call uses the same host activity and this fragment as
 * callback.
 */
package com.jaldara.sdk.business.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.core.util.TextViewUtils;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.utils.RegexUtils;

/**
 * 快速注册页面：第一页输入手机号获取验证码，第二页输入密码和验证码完成注册
 */
public class RegistQuickFragment extends BaseFragment implements View.OnClickListener, com.jaldara.sdk.core.http.HttpCallback {
    private final String TAG = RegistQuickFragment.class.getSimpleName();

    public static RegistQuickFragment newInstance(){
        RegistQuickFragment fragment = new RegistQuickFragment();
        return  fragment;
    }

    /**
     * Host activity captured in initBeforeView; all facade calls, resources and activity launches
     * go through it.
     */
    Activity relyActivity;
    /**
     * Set only when "next step" is clicked; later reused for the bound-phone login and the
     * failed-login redirect, even if the input field is edited afterwards.
     */
    String phone;

    @ViewInject(id = R.id.mzw_sdk_input_phone)
    private BlockEditText mzw_sdk_id_register_phonebet;
    /**
     * Page-one container; only one of the two page containers is visible at a time.
     */
    @ViewInject(id = R.id.mzw_sdk_phone_input_layout)
    private View mzw_sdk_id_register_first;
    /**
     * Page-two container holding password, code and the resend countdown.
     */
    @ViewInject(id = R.id.mzw_sdk_phone_countdown)
    private View mzw_sdk_id_register_second;
    @ViewInject(id = R.id.mzw_sdk_phone_hint)
    private TextView mzw_sdk_id_register_show_phone;
    @ViewInject(id = R.id.mzw_sdk_agree)
    private CheckBox mzw_sdk_id_register_agree_rules;
    /**
     * Terms row, hidden in initView unless the channel is "mzw".
     */
    @ViewInject(id=R.id.mzw_sdk_id_login_notice)
    private LinearLayout mzw_sdk_id_register_rules_parent;

    @ViewInject(id = R.id.mzw_sdk_input_verifyCode)
    BlockEditText mzw_sdk_id_register_code_bet;
    @ViewInject(id = R.id.mzw_sdk_input_password)
    BlockEditText mzw_sdk_id_register_pwd_bet;


    /**
     * Each view with clickMethod "onClick" is handled by the id switch in onClick below.
     */
    @ViewInject(id = R.id.mzw_sdk_agree_text, clickMethod = "onClick")
    private TextView mzw_sdk_id_register_agree_rules_tv;
    @ViewInject(id = R.id.mzw_sdk_phone_next_step, clickMethod = "onClick")
    private Button mzw_sdk_id_register_sendcode_btn;
    @ViewInject(id = R.id.mzw_sdk_register, clickMethod = "onClick")
    Button mzw_sdk_id_register_btn;
    @ViewInject(id = R.id.mzw_sdk_phone_send_protext, clickMethod = "onClick")
    Button mzw_sdk_id_register_resend_code_btn;
    @ViewInject(id = R.id.mzw_sdk_agree_register_protext, clickMethod = "onClick")
    private TextView mzw_sdk_id_register_aggree_text;
    @ViewInject(id = R.id.mzw_sdk_login_left, clickMethod = "onClick")
    private TextView mzw_sdk_id_register_guest;//游客登录
    @ViewInject(id = R.id.mzw_sdk_phone_cancel, clickMethod = "onClick")
    private TextView mzw_sdk_id_register_change_phone;
    @ViewInject(id = R.id.mzw_sdk_login_qq_image, clickMethod = "onClick")
    private LinearLayout mzw_sdk_id_register_tencent;
    @ViewInject(id = R.id.mzw_sdk_login_weibo_image, clickMethod = "onClick")
    private LinearLayout mzw_sdk_id_register_sina;
    @ViewInject(id = R.id.mzw_sdk_email_register, clickMethod = "onClick")
    private LinearLayout mzw_sdk_id_register_msg;
    @ViewInject(id = R.id.mzw_sdk_mobile_register, clickMethod = "onClick")
    private LinearLayout mzw_sdk_id_register_ordinary;

    /**
     * Filled by login, auto-login or register success; UCENTER_GETNOTICE reads its userid, so one
     * of those must arrive first.
     */
    private User mUser;
    /*计时器*/
    private CountDownTimer cdTimer;
    /**
     * cancel stops ticks without calling onFinish, so the resend button keeps whatever state the
     * last tick left.
     */
    private void goToFirstPager() {
        mzw_sdk_id_register_first.setVisibility(View.VISIBLE);
        mzw_sdk_id_register_second.setVisibility(View.GONE);
        cdTimer.cancel();
    }
    @Override
    public void initBeforeView() {
        relyActivity = getActivity();
        // 60000 ms total with a tick every 1000 ms; onTick shows whole seconds left, e.g. 45300 ms
        // shows "45", and the button stays disabled until onFinish restores the retry text.
        cdTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mzw_sdk_id_register_resend_code_btn.setEnabled(false);
                mzw_sdk_id_register_resend_code_btn.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // onFinish is also called directly from onFailure and onDestroy to reset the
                // button without waiting.
                mzw_sdk_id_register_resend_code_btn.setEnabled(true);
                mzw_sdk_id_register_resend_code_btn.setText(relyActivity.getResources().getString(R.string.mzw_sdk_id_send_verify_code_retry));
            }
        };
        super.initBeforeView();
    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the fragment framework, not the inflater, adds the view to the
        // container.
        return inflater.inflate(R.layout.mzw_sdk_phonelogin_layout, container, false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        // Comparing from the literal also hides the row when getCps returns null.
        if(!"mzw".equals(AppInfoUtils.getCps(relyActivity))){
            mzw_sdk_id_register_rules_parent.setVisibility(View.GONE);
        }
        // Underlines the protocol link text, and anti-aliasing keeps the underline smooth.
        mzw_sdk_id_register_aggree_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mzw_sdk_id_register_aggree_text.getPaint().setAntiAlias(true);
        mzw_sdk_id_register_phonebet.setHint(R.string.mzw_sdk_input_phone);//设置hint
        mzw_sdk_id_register_phonebet.setWidgetMargin(25);
        mzw_sdk_id_register_phonebet.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);//弹出软键盘为数字键盘
        // setFilters replaces any existing filters, leaving the 11-character cap as the only one.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        mzw_sdk_id_register_phonebet.getEditText().setFilters(filters);//设置长度为11
        TextViewUtils.underlineText(mzw_sdk_id_register_guest);
        TextViewUtils.underlineText(mzw_sdk_id_register_change_phone);

        mzw_sdk_id_register_pwd_bet.setHint(R.string.mzw_sdk_register_passwordInput);
        mzw_sdk_id_register_pwd_bet.setDrawable(R.drawable.zm_eye_normal);
        mzw_sdk_id_register_pwd_bet.setWidgetMargin(25);
        // Starts masked; this initial PasswordTransformationMethod is what the eye toggle first
        // sees.
        mzw_sdk_id_register_pwd_bet.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置为密码状态
        mzw_sdk_id_register_code_bet.setHint(R.string.mzw_sdk_register_verify_code);
        mzw_sdk_id_register_code_bet.setWidgetMargin(25);
        mzw_sdk_id_register_code_bet.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);//弹出软键盘为数字键盘
        // Codes longer than 8 characters are cut off as typed.
        InputFilter.LengthFilter lengthfilter = new android.text.InputFilter.LengthFilter(8);
        mzw_sdk_id_register_code_bet.getEditText().setFilters(new android.text.InputFilter[]{lengthfilter});//设置验证码长度为8位
        mzw_sdk_id_register_pwd_bet.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lines read the state before it changes: non-null (masked, as at start)
                // gives the highlighted eye and null (plain text); null gives the normal eye and
                // re-masks.
                mzw_sdk_id_register_pwd_bet.setDrawable(mzw_sdk_id_register_pwd_bet.getEditText().getTransformationMethod() == null ? R.drawable.zm_eye_normal : R.drawable.zm_eye_hl);
                mzw_sdk_id_register_pwd_bet.getEditText().setTransformationMethod(mzw_sdk_id_register_pwd_bet.getEditText().getTransformationMethod() == null ? PasswordTransformationMethod.getInstance() : null);
                // Moves the cursor back to the end after the transformation swap.
                mzw_sdk_id_register_pwd_bet.getEditText().setSelection(mzw_sdk_id_register_pwd_bet.getEditText().getText().toString().length());
            }
        });
        // The IME Done key submits like the register button, but without first making that button
        // unclickable.
        mzw_sdk_id_register_pwd_bet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onRegister();
                    return true;
                }
                return false;
            }
        });
        mzw_sdk_id_register_code_bet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onRegister();
                    return true;
                }
                return false;
            }
        });
    }

    private String initPhoneNumber(){
        // Needs the template to be at least 2 characters long, or substring throws.
        String showTips = getContext().getResources().getString(R.string.mzw_sdk_sendverifycode);
        // 去掉末尾的格式占位符，拼接手机号
        showTips = showTips.substring(0, showTips.length() - 2) + "&nbsp;&nbsp;" ;
        final String phoneNumber = String.format(getContext().getResources().getString(R.string.mzw_sdk_sendverifycode_dst), mzw_sdk_id_register_phonebet.getText().toString());
        showTips += phoneNumber;
        mzw_sdk_id_register_show_phone.setText(Html.fromHtml(showTips));
        // Returns the raw phone text, which goToSecondPager uses only as an emptiness check.
        return mzw_sdk_id_register_phonebet.getText().toString();
    }


    private void goToSecondPager() {
        final String hint = initPhoneNumber();
        // Moves focus onto the hint text so no input field on the pages keeps focus while they
        // swap.
        mzw_sdk_id_register_show_phone.setFocusable(true);
        mzw_sdk_id_register_show_phone.setFocusableInTouchMode(true);
        mzw_sdk_id_register_show_phone.requestFocus();
        // With an empty phone the page stays put and the countdown does not start.
        if(!TextUtils.isEmpty(hint)){
            mzw_sdk_id_register_first.setVisibility(View.GONE);
            mzw_sdk_id_register_second.setVisibility(View.VISIBLE);
            cdTimer.start();
        }else{
            showToast(R.string.mzw_sdk_phone_invaild);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Validation order: empty check, then RegexUtils.isPhone, and only then the network
            // request; the number is saved into the phone field here.
            case R.id.mzw_sdk_phone_next_step:
                phone = mzw_sdk_id_register_phonebet.getText().toString();
                if (!StringUtils.isEmpty(phone)) {
                    if(RegexUtils.isPhone(phone)){
                        AccountFacade.requestVerifyCode(relyActivity, phone, this);
                    }else{
                        showToast("手机格式不正确");
                    }
                } else {
                    showToast(R.string.mzw_sdk_phone_invaild);
                }
                break;
            case R.id.mzw_sdk_phone_send_protext:
                // The countdown starts before sendCode, so the button is disabled even if the
                // request later fails.
                cdTimer.start();
                sendCode();
                break;
            case R.id.mzw_sdk_phone_cancel:
                goToFirstPager();
                break;
            case R.id.mzw_sdk_register:
                // Blocks double submission; re-enabled by each failed check in onRegister or by
                // onFinish for LOGIN_MZWREGISTER.
                mzw_sdk_id_register_btn.setClickable(false);
                onRegister();
                break;
            case R.id.mzw_sdk_agree_text:
                mzw_sdk_id_register_agree_rules.setChecked(mzw_sdk_id_register_agree_rules.isChecked() ? false : true);
                break;
            case R.id.mzw_sdk_agree_register_protext:
                // Opens the user protocol in BaseWebActivity, passing the page title and address
                // as extras.
                startActivity(new Intent(relyActivity, BaseWebActivity.class).putExtra("title", getString(R.string.mzw_sdk_register_agree)).
                        putExtra("url", "http://m.sdkvendor.example/application/views/gift/user_protocol.html"));
                break;
            case R.id.mzw_sdk_login_left:
                // Stays unclickable until onFinish for LOGIN_MZWREGISTER or LOGIN_MZWLOGIN turns
                // it back on.
                mzw_sdk_id_register_guest.setClickable(false);
                // Mode 3 with empty account and password.
                mzwLogin(3, "", "");
                break;
            case R.id.mzw_sdk_mobile_register:
                // Opens RegistOrdinaryActivity and finishes the host, so this screen is not kept
                // behind it.
                startActivity(new Intent(relyActivity, RegistOrdinaryActivity.class));
                relyActivity.finish();
                break;
            case R.id.mzw_sdk_login_qq_image:
                // Mode 1 with empty credentials; no click lock is applied here.
                mzwLogin(1, "", "");
                break;
            case R.id.mzw_sdk_login_weibo_image:
                // Only logs and shows a toast; no request is made.
                Log.e("MZW_SDK_LOG_TAG","微博功能已暂停使用");
                showToast("该功能已暂停使用");
                break;
            case R.id.mzw_sdk_email_register:
                // Opens LoginPhoneLoginActivity and finishes the host.
                startActivity(new Intent(relyActivity, LoginPhoneLoginActivity.class));
                relyActivity.finish();
                break;
        }
    }

    private void onRegister(){
        // Checks run in order: agreement, password length, then code; each failing branch
        // re-enables the register button itself.
        if(!mzw_sdk_id_register_agree_rules.isChecked()){
            mzw_sdk_id_register_btn.setClickable(true);
            showToast(R.string.mzw_sdk_register_disagree);
        }else{
            String code = mzw_sdk_id_register_code_bet.getText().toString();
            String pwd = mzw_sdk_id_register_pwd_bet.getText().toString();
            // Re-reads the phone input rather than the phone field saved at "next step".
            final String phone = mzw_sdk_id_register_phonebet.getText().toString();
            // Inclusive 7 to 20 characters: "abc1234" (7) passes, "abc123" (6) is rejected.
            if (pwd.length() >= 7 && pwd.length() <= 20) {
                if(!TextUtils.isEmpty(code)){
                    // Mode 4 sends phone, password and code, with this fragment receiving the
                    // result.
                    AccountFacade.register(relyActivity, 4, phone, pwd, code, this);
                }else{
                    mzw_sdk_id_register_btn.setClickable(true);
                    showToast(R.string.mzw_sdk_login_pcheckcode_empty_string);
                }
            }else{
                mzw_sdk_id_register_btn.setClickable(true);
                showToast(R.string.mzw_sdk_login_password_empty_string);
            }
        }
    }

    private void sendVerifyCode(){
        // Changes the page-one button label to the sending text before the request goes out.
        mzw_sdk_id_register_sendcode_btn.setText(R.string.mzw_sdk_phone_getcode_send);
        sendCode();
    }

    private void sendCode(){
        // Looks up user info by the current phone text; the result arrives through the callbacks
        // below.
        UcenterFacade.fetchUserInfoByName(relyActivity, mzw_sdk_id_register_phonebet.getText().toString(), this);
    }

    private void mzwLogin(int mode, String account, String pwd) {
        // Modes used in this class: 1 (QQ), 3 (guest) and 4 (bound phone from the dialog).
        AccountFacade.login(relyActivity, mode, account, pwd, this);
    }

    protected void doLoginThird(int thirdtype, String token, String name) {
        // Started from onFailure when code 109 carries the third-party fields.
        startActivity(new Intent(relyActivity, RegisterThirdActivity.class)
                .putExtra("fromid", thirdtype)
                .putExtra("token", token)
                .putExtra("name", name));
    }

    @Override
    public void onStart(String RequestType) {
        // Paired with onFinish: LOGIN_ISBINDPHONE locks the next-step button, and register shows
        // the loading dialog.
        if (RequestType.equals("LOGIN_ISBINDPHONE")) {
            mzw_sdk_id_register_sendcode_btn.setClickable(false);
        } else if(RequestType.equals("LOGIN_MZWREGISTER")){
            showLoadingDialog();
        }
    }

    @Override
    public void onFinish(String RequestType) {
        if (RequestType.equals("LOGIN_ISBINDPHONE")) {
            mzw_sdk_id_register_sendcode_btn.setClickable(true);
        }else if(RequestType.equals("LOGIN_MZWREGISTER") || RequestType.equals("LOGIN_MZWLOGIN")){
            mzw_sdk_id_register_btn.setClickable(true);
            mzw_sdk_id_register_guest.setClickable(true);
            hidenLoadingDialog();
        }
    }

    @Override
    public void onSuccess(String RequestType, Bundle data) {
        if (RequestType.equals("LOGIN_ISBINDPHONE")) {
            // A LOGIN_ISBINDPHONE success leads straight on to sending the code.
            sendVerifyCode();
        } else if (RequestType.equals("UCENTER_SENDVERIFYCODE")) {
            goToSecondPager();
            // Formats the same template initPhoneNumber trims, here with the phone filled in for
            // the toast.
            showToast(String.format(getContext().getResources().getString(R.string.mzw_sdk_sendverifycode), mzw_sdk_id_register_phonebet.getText().toString()));
        }else if(RequestType.equals("LOGIN_MZWLOGIN")){
            mUser = (User) data.getSerializable("user");
            PostLoginRouter.routeAfterLogin(relyActivity, mUser, this);
        }else if (RequestType.equals("LOGIN_AUTOLOGIN")) {
            mUser = (User) data.getSerializable("user");
            PostLoginRouter.routeAfterLogin(relyActivity,mUser,this);
        } else if (RequestType.equals("LOGIN_MZWREGISTER")) {
            mUser = (User) data.getSerializable("user");
            showToast(R.string.mzw_sdk_register_success);
            PostLoginRouter.routeAfterLogin(relyActivity, mUser, this);
        } else if(RequestType.equals("UCENTER_GETNOTICE")){
            // Uses mUser stored by an earlier login, auto-login or register success.
            PostLoginRouter.showNoticeIfNew(data, mUser.getUserid(), relyActivity, this);
        }else if(RequestType.equals("PAY_GETBONUCARD")){
            PostLoginRouter.routeAfterResult(relyActivity,"finish", data, this);
        }else if(RequestType.equals("PAY_GETBONUS")){
            // The "bonus" extra is cast straight to PayBonusData.
            PayBonusData payBonusData = (PayBonusData) data.get("bonus");
            PostLoginRouter.showBonusNotice(payBonusData, relyActivity);
        }
    }

    /**
     * Cancellation needs no handling here.
     */
    @Override
    public void onCancel(String RequestType) {

    }

    @Override
    public void onFailure(String RequestType, String code, String msg) {
        // The two request-specific branches are checked before code 109, so the 109 rule only
        // applies to other request types, and code must be non-null there.
        if(RequestType.equals("LOGIN_ISBINDPHONE")){
            if("-1".equals(code)){//（手机号没有绑定）
                showToast(R.string.mzw_sdk_phone_req_failure);
            }else if("1".equals(code)){//（手机号已绑定）
                // Code "1" means the phone is already bound; the dialog offers to log in with it
                // instead.
                showHasBindedAlert();
            }else{
                showToast(msg);
            }
        }else if(RequestType.equals("UCENTER_SENDVERIFYCODE")){
            showToast(msg);
            // cancel alone would leave the resend button disabled, so onFinish is called to
            // restore it at once.
            cdTimer.cancel();
            cdTimer.onFinish();
        } else if (code.equals("109")) {
            // msg 格式为 "fromid,token,name"
            String[] values = msg.split(",");
            // For msg "2,t,n": fromid 2, token "t", name "n"; fewer than three parts is ignored,
            // and a non-numeric first part makes Integer.valueOf throw.
            if (values != null && values.length >= 3) {
                doLoginThird(Integer.valueOf(values[0]), values[1], values[2]);
            }
        }else {
            if(RequestType.equals("LOGIN_MZWLOGIN")){
                // A failed login opens LoginRegistActivity at page 1 with the saved phone, without
                // finishing this host.
                startActivity(new Intent(relyActivity, LoginRegistActivity.class).putExtra("pre_act", "registquick").putExtra("pageIndex", 1).putExtra("userphone", phone));
            }
            showToast(msg);
        }
    }
    /**
     * 显示手机号已绑定的对话框，横屏时宽度为屏幕宽度的0.6，否则为0.9
     */
    private void showHasBindedAlert() {
        AlertDialog dialog = new AlertDialog.Builder(relyActivity).create();
        // show runs before setContentView so the dialog's own layout is in place before the custom
        // view replaces it.
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(relyActivity).inflate(R.layout.mzw_sdk_dialog_bind, null);
        int screenwdith = SystemInfoUtils.getScreenWidth(relyActivity);
        // E.g. a 1080 px portrait width gives 972 px, while a 1920 px landscape width gives 1152
        // px; the height is fixed at 140 dp.
        int width = (int) (screenwdith * 0.9);
        if (relyActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = (int) (screenwdith * 0.6);
        }
        window.setContentView(view, new ViewGroup.LayoutParams(width, DisplayUtils.dipToPx(relyActivity, 140f)));
        Button mzw_sdk_dialog_cancel = (Button)window.findViewById(R.id.mzw_sdk_notbind);
        Button mzw_sdk_dialog_ok = (Button)window.findViewById(R.id.mzw_sdk_bind);
        mzw_sdk_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mzw_sdk_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Logs in with mode 4 using the saved phone and an empty password.
                mzwLogin(4, phone, "");
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check guards against repeat calls; onFinish resets the button text, and the
        // reference is then dropped.
        if (cdTimer != null) {
            cdTimer.cancel();
            cdTimer.onFinish();
            cdTimer = null;
        }
        super.onDestroy();
    }
}
