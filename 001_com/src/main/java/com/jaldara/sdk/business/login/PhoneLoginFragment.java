/*
 * Screen for phone-based login and registration. The user enters a phone number, the fragment asks
 * the server for a verification code and starts a 60-second resend countdown, then submits phone,
 * password and code to register, while a separate button logs in through AccountFacade. Every
 * server call passes this fragment as its HttpCallback, and the callbacks switch on the action
 * string (LOGIN_ISBINDPHONE, UCENTER_SENDVERIFYCODE, LOGIN_MZWREGISTER and others) to update
 * buttons, show dialogs or toasts, and hand the resulting User to PostLoginRouter. Other pages are
 * requested by broadcasting an intent with a startflag extra on the com.jaldara.startactivity
 * action. Package-private fields are shared with the listener classes in this package.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.core.util.TextViewUtils;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.utils.RegexUtils;

/**
 * 手机号登录与注册页面
 */
public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener, HttpCallback {

    private final String simpleName = PhoneLoginFragment.class.getSimpleName();

    @ViewInject(id = R.id.mzw_sdk_phone_input_layout)
    private View sendCodeLayout;

    @ViewInject(id = R.id.mzw_sdk_phone_countdown)
    private View countdownLayout;

    @ViewInject(id = R.id.mzw_sdk_input_phone)
    private BlockEditText phoneInput;

    @ViewInject(id = R.id.mzw_sdk_phone_next_step, clickMethod = "onClick")
    private Button nextButton;

    @ViewInject(id = R.id.mzw_sdk_login_left, clickMethod = "onClick")
    private TextView loginButton;

    @ViewInject(id = R.id.mzw_sdk_phone_cancel, clickMethod = "onClick")
    private TextView cancelButton;

    @ViewInject(id = R.id.mzw_sdk_phone_hint)
    private TextView phoneHintText;

    /**
     * Package-private so PasswordToggleListener can switch its input type and icon.
     */
    @ViewInject(id = R.id.mzw_sdk_input_password)
    BlockEditText passwordInput;

    /**
     * Package-private so DoneActionListener can move focus here from the password field.
     */
    @ViewInject(id = R.id.mzw_sdk_input_verifyCode)
    BlockEditText codeInput;

    /**
     * Also written by CodeCountDownTimer, which sets its label and clickability on every tick and
     * on finish.
     */
    @ViewInject(id = R.id.mzw_sdk_phone_send_protext, clickMethod = "onClick")
    Button sendCodeButton;

    @ViewInject(id = R.id.mzw_sdk_id_login_notice)
    private LinearLayout channelNoticeLayout;

    @ViewInject(id = R.id.mzw_sdk_agree)
    private CheckBox agreeCheckBox;

    // 用户协议查看
    @ViewInject(id = R.id.mzw_sdk_agree_register_protext, clickMethod = "onClick")
    private TextView protocolLink;

    /**
     * Package-private so SubmitActionListener can press it with performClick from the keyboard's
     * Done action.
     */
    @ViewInject(id = R.id.mzw_sdk_register, clickMethod = "onClick")
    Button submitButton;

    // 普通注册、手机验证码登录
    @ViewInject(id = R.id.mzw_sdk_mobile_register, clickMethod = "onClick")
    private LinearLayout ordinaryRegisterLayout;

    @ViewInject(id = R.id.mzw_sdk_email_register, clickMethod = "onClick")
    private LinearLayout phoneCodeLoginLayout;

    // 第三方登录：QQ、微博
    @ViewInject(id = R.id.mzw_sdk_login_qq_image, clickMethod = "onClick")
    private LinearLayout qqLoginLayout;

    @ViewInject(id = R.id.mzw_sdk_login_weibo_image, clickMethod = "onClick")
    private LinearLayout weiboLoginLayout;

    /**
     * Copied from the phone field when the next-step button is clicked and read by both
     * bind-dialog listeners and broadcastQuickRegister, so it is null until that first click.
     */
    String phoneNumber;

    /**
     * Captured in initBeforeView and used for every server call, dialog and broadcast; the dialog
     * listeners also read it.
     */
    Activity activity;

    /**
     * Created in initBeforeView; onDestroy cancels it and sets it to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set by the login, auto-login and registration successes; the UCENTER_GETNOTICE branch reads
     * its user id.
     */
    private User user;

    public static PhoneLoginFragment newInstance() {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        return fragment;
    }

    public PhoneLoginFragment() {
    }

    @Override
    public void initBeforeView() {
        this.activity = getActivity();
        // Counts 60,000 ms in 1,000 ms steps, so the send-code button counts down from about 59
        // before it becomes clickable again.
        countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
        super.initBeforeView();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        // The channel notice stays visible only when AppInfoUtils.getCps returns "mzw"; any other
        // value, including null, removes it from the layout.
        if (!"mzw".equals(AppInfoUtils.getCps(activity))) {
            channelNoticeLayout.setVisibility(View.GONE);
        }
        protocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolLink.getPaint().setAntiAlias(true);
        phoneInput.setHint(R.string.mzw_sdk_input_phone);
        phoneInput.setWidgetMargin(25);
        phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps the phone field at 11 characters; the format itself is checked later with
        // RegexUtils.isPhone in onClick.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        phoneInput.getEditText().setFilters(filters);

        // 加下划线
        TextViewUtils.underlineText(loginButton);
        TextViewUtils.underlineText(cancelButton);
        // 显示密码/隐藏密码

        passwordInput.setHint(R.string.mzw_sdk_register_passwordInput);
        passwordInput.setDrawable(R.drawable.mzw_sdk_displaypassword);
        passwordInput.setWidgetMargin(25);
        passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        codeInput.setHint(R.string.mzw_sdk_register_verify_code);
        codeInput.setWidgetMargin(25);
        codeInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Verification codes are typed with a numeric keyboard and limited to 8 characters.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(8);
        InputFilter[] filtersPwd = {lengthFilter};
        codeInput.getEditText().setFilters(filtersPwd);

        // Clicking the password icon toggles its visibility, Next on the password keyboard jumps
        // to the code field, and Done on the code keyboard submits the form.
        passwordInput.setClickListener(new PasswordToggleListener(this));

        passwordInput.setOnEditorActionListener(new DoneActionListener(this));

        codeInput.setOnEditorActionListener(new SubmitActionListener(this));
    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mzw_sdk_phonelogin_layout, container, false);
    }

    /**
     * 请求服务器，处理相应事件
     *
     * @param what
     * @param userName
     * @param password
     */
    private void requestLogin(final int what, String userName, String password) {
        // Passes this fragment to AccountFacade.login as the callback, so the result arrives in
        // onStart, onSuccess, onFailure and onFinish; the only caller passes what=3 with an empty
        // user name and password.
        AccountFacade.login(activity, what, userName, password, this);
    }

    /**
     * 手机号可用，发送验证码
     */
    private void onPhoneBound() {
        // Reached from a successful LOGIN_ISBINDPHONE result: it relabels the next-step button and
        // then issues the code request.
        nextButton.setText(R.string.mzw_sdk_phone_getcode_send);
        requestVerifyCode();
    }

    /***
     * 验证码到时或点击会再次发送修改UI
     */
    private void resetCodeCountdown() {
        // Shows the phone-entry layout again and stops the timer, so no further tick updates the
        // send-code button.
        sendCodeLayout.setVisibility(View.VISIBLE);
        countdownLayout.setVisibility(View.GONE);
        countDownTimer.cancel();
    }

    /**
     * 倒计时一分钟
     */
    private void startCountdown() {
        // refreshPhoneHint updates the hint text and returns the raw phone-field text, which the
        // empty check below uses.
        String phone = refreshPhoneHint();
        // 朝下
        phoneHintText.setFocusable(true);
        // Together with setFocusable above, this makes the hint focusable even in touch mode, so
        // requestFocus can move focus off the input fields.
        phoneHintText.setFocusableInTouchMode(true);
        phoneHintText.requestFocus();

        if (!TextUtils.isEmpty(phone)) {
            // 显示布局
            sendCodeLayout.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.VISIBLE);

            // The countdown starts only when the phone field is non-empty; otherwise the layouts
            // stay as they are and a toast is shown.
            countDownTimer.start();
        } else {
            showToast(R.string.mzw_sdk_phone_invaild);
        }
    }

    /**
     * 刷新将获得验证码的手机号码
     *
     * @return
     */
    private String refreshPhoneHint() {
        String str = getContext().getResources().getString(R.string.mzw_sdk_sendverifycode);
        // The format placeholder is filled with the current phone-field text.
        String strDst = String.format(getContext().getResources().getString(R.string.mzw_sdk_sendverifycode_dst), phoneInput.getText().toString());

        // 去掉末尾两个字符
        String htmlTxt = str.substring(0, str.length() - 2);

        // htmlTxt is the first string without its last two characters (a 10-character string keeps
        // its first 8), and two HTML non-breaking spaces join it to the phone part before
        // Html.fromHtml renders it. A string shorter than 2 characters would make substring throw.
        String htmlStr = htmlTxt + "&nbsp;&nbsp;" + strDst;

        phoneHintText.setText(Html.fromHtml(htmlStr));
        return phoneInput.getText().toString();
    }

    /**
     * 显示手机已绑定的对话框，内含两个按钮，确定开始自动登陆邮箱或用户名，取消转入注册页面
     */
    @SuppressLint("InflateParams")
    private void showBindDialog() {
        // The dialog is shown first and its window content is set afterwards, so the layout below
        // replaces the dialog's own content.
        AlertDialog dlg = new AlertDialog.Builder(activity).create();
        dlg.show();
        Window window = dlg.getWindow();

        View view = LayoutInflater.from(activity).inflate(R.layout.mzw_sdk_dialog_bind, null);
        int screenWidth = SystemInfoUtils.getScreenWidth(activity);
        // The width is 90% of the screen in portrait and 60% in landscape, and the height is 140
        // dp; on a 1080 px wide screen that gives 972 px or 648 px.
        int width = (int) (screenWidth * 0.9);
        // 横屏
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 给宽度减小
            width = (int) (screenWidth * 0.6);
        }
        window.setContentView(view, new ViewGroup.LayoutParams(width, DisplayUtils.dipToPx(activity, 140.0F)));

        Button btnOK = (Button) window.findViewById(R.id.mzw_sdk_bind);
        // Confirm tries to log in with a stored account for phoneNumber, and cancel broadcasts
        // startflag 9 with the number.
        btnOK.setOnClickListener(new BindDialogConfirmListener(this, dlg));

        Button btnCancel = (Button) window.findViewById(R.id.mzw_sdk_notbind);
        btnCancel.setOnClickListener(new RegisterDialogListener(this, dlg));

    }

    /**
     * 验证码请求
     */
    private void requestVerifyCode() {
        // Sends the phone-field text to UcenterFacade.fetchUserInfoByName with this fragment as
        // the callback.
        UcenterFacade.fetchUserInfoByName(activity, phoneInput.getText().toString(), this);
    }

    /**
     * 提交注册信息
     */
    private void submitRegistration() {
        // onClick disabled submitButton before calling here, so each early return re-enables it.
        // The checks run in this order: agreement, password length, then code.
        if (!agreeCheckBox.isChecked()) {
            submitButton.setClickable(true);
            showToast(R.string.mzw_sdk_register_disagree);
            return;
        }
        String checkcode = codeInput.getText().toString();
        String password = passwordInput.getText().toString();
        String phone = phoneInput.getText().toString();

        // Passwords of 7 to 20 characters pass; for example, 6 or 21 characters are rejected,
        // while 7 and 20 are accepted.
        if ((password.length() < 7) || (password.length() > 20)) {
            submitButton.setClickable(true);
            showToast(R.string.mzw_sdk_login_password_empty_string);
            return;
        }
        if (TextUtils.isEmpty(checkcode)) {
            submitButton.setClickable(true);
            showToast(R.string.mzw_sdk_login_pcheckcode_empty_string);
            return;
        }
        // Valid input goes to AccountFacade.register with this fragment as the callback; onFinish
        // re-enables submitButton for LOGIN_MZWREGISTER.
        AccountFacade.register(activity, 4, phone, password, checkcode, this);
    }

    /***
     * 手机号码不合法，跳转sdk页面
     *
     * @param userid
     * @param token
     * @param status
     */
    protected void sendLoginBroadcast(int userid, String token, String status) {

        // Called from onFailure for error 109 with the three comma-separated parts of the error
        // message; setPackage limits delivery to this app's package.
        Intent intent = new Intent();
        intent.putExtra("startflag", "7");
        intent.putExtra("fromid", userid);
        intent.putExtra("token", token);
        intent.putExtra("name", status);
        intent.setAction("com.jaldara.startactivity");
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    public void broadcastQuickRegister() {
        // Sends phoneNumber as userphone together with pageIndex 1; called from
        // BindDialogConfirmListener and from a LOGIN_MZWLOGIN failure.
        Intent intent = new Intent();
        intent.putExtra("startflag", "13");
        intent.putExtra("pre_act", "registquick");
        intent.putExtra("pageIndex", 1);
        intent.putExtra("userphone", phoneNumber);
        intent.setAction("com.jaldara.startactivity");
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    @Override
    public void onCancel(String action) {
    }

    @Override
    public void onClick(View v) {
        // One intent is built up front, but only the two register cases and the protocol case put
        // extras on it and send it.
        Intent intent = new Intent();
        intent.setAction("com.jaldara.startactivity");
        switch (v.getId()) {
            case R.id.mzw_sdk_login_left:// 普通登陆提交
                // Stays unclickable until onFinish re-enables it for LOGIN_MZWREGISTER or
                // LOGIN_MZWLOGIN, which ignores repeated taps while the request runs.
                loginButton.setClickable(false);
                requestLogin(3, "", "");
                break;
            case R.id.mzw_sdk_phone_cancel:// 取消倒计时
                resetCodeCountdown();
                break;
            case R.id.mzw_sdk_phone_next_step:// 获取验证码
                // Empty input shows the invalid-phone toast, a non-empty value that fails
                // RegexUtils.isPhone shows a format toast, and only a valid number requests a
                // code.
                phoneNumber = phoneInput.getText().toString();
                if (!StringUtils.isEmpty(phoneNumber)) {
                    if (!RegexUtils.isPhone(phoneNumber)) {
                        showToast("手机格式不正确");
                        break;
                    }
                    AccountFacade.requestVerifyCode(activity, phoneNumber, this);
                } else {
                    showToast(R.string.mzw_sdk_phone_invaild);
                }
                break;
            case R.id.mzw_sdk_login_weibo_image:// 微博
                Log.e("MZW_SDK_LOG_TAG", "微博功能已暂停使用");
                showToast("该功能已暂停使用");
                break;
            case R.id.mzw_sdk_login_qq_image:// qq
                showToast("维护中，有问题请联系123456789");
                break;
            case R.id.mzw_sdk_mobile_register:
                intent.putExtra("startflag", "11");
                activity.sendBroadcast(intent);
                // The activity is finished right after the broadcast, so this page closes when
                // switching registration mode.
                activity.finish();
                break;
            case R.id.mzw_sdk_email_register:
                intent.putExtra("startflag", "12");
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            case R.id.mzw_sdk_phone_send_protext:// 点击发送验证码
                // The countdown restarts together with the new code request; a
                // UCENTER_SENDVERIFYCODE failure cancels it again.
                countDownTimer.start();
                requestVerifyCode();
                break;
            case R.id.mzw_sdk_agree_text:// 阅读和同意
                // Inverts the checkbox: checked becomes unchecked and unchecked becomes checked.
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked() ? true : false);
                break;
            case R.id.mzw_sdk_agree_register_protext:// 查看用户协议
                intent.putExtra("startflag", "2");
                intent.putExtra("title", getString(R.string.mzw_sdk_register_agree));
                intent.putExtra("url", "http://m.gamesdk.example/application/views/gift/user_protocol.html");
                activity.sendBroadcast(intent);
                break;
            case R.id.mzw_sdk_register:
                // 提交注册
                submitButton.setClickable(false);
                // The button is disabled before validation so that double taps are ignored;
                // submitRegistration or onFinish turns it back on.
                submitRegistration();
                break;

            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Calling onFinish after cancel restores the send-code button's resend text before the
        // timer is dropped, and the null check skips this work once the field has been cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String result, String errorNo, String errorMsg) {
        // result holds the action name, and both result and errorNo are dereferenced with equals,
        // so neither may be null.
        if (result.equals("LOGIN_ISBINDPHONE")) {
            // errorNo "-1" shows a request-failure toast, "1" opens the bind dialog, and any other
            // value shows the server message.
            if ("-1".equals(errorNo)) {
                showToast(R.string.mzw_sdk_phone_req_failure);
            } else if ("1".equals(errorNo)) {
                showBindDialog();
            } else {
                showToast(errorMsg);
            }
        } else if (result.equals("UCENTER_SENDVERIFYCODE")) {
            showToast(errorMsg);
            // Stops the countdown and resets the send-code button at once, because the code
            // request failed.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        } else if (errorNo.equals("109")) {
            // errorMsg is read as userid,token,status; for example, "15,abc,0" gives userid 15,
            // token "abc" and status "0". Fewer than three parts does nothing, and a non-numeric
            // first part makes Integer.valueOf throw.
            String[] strInfo = errorMsg.split(",");
            if (strInfo != null && strInfo.length >= 3) {
                int userid = Integer.valueOf(strInfo[0]);
                String token = strInfo[1];
                String status = strInfo[2];
                // 手机号不合法应该跳转验证的界面
                sendLoginBroadcast(userid, token, status);
            }
        } else {
            // Any other failure shows the server message, and for LOGIN_MZWLOGIN the
            // quick-register page is requested first.
            if (result.equals("LOGIN_MZWLOGIN")) {
                // 此手机号未注册，跳转快速注册，并传过去用户的手机号
                broadcastQuickRegister();
            }
            showToast(errorMsg);
        }

    }

    @Override
    public void onFinish(String action) {
        // Re-enables the buttons that onStart or onClick disabled, and hides the loading dialog
        // that onStart opened for registration.
        if (action.equals("LOGIN_ISBINDPHONE")) {
            nextButton.setClickable(true);
        } else if (action.equals("LOGIN_MZWREGISTER") || action.equals("LOGIN_MZWLOGIN")) {
            submitButton.setClickable(true);
            loginButton.setClickable(true);
            hidenLoadingDialog();
        }
    }

    @Override
    public void onStart(String action) {
        if (action.equals("LOGIN_ISBINDPHONE")) {
            // Blocks the next-step button while the phone check runs; onFinish re-enables it.
            nextButton.setClickable(false);
        } else if (action.equals("LOGIN_MZWREGISTER")) {
            showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(String type, Bundle data) {
        if (type.equals("LOGIN_ISBINDPHONE")) {
            // A successful phone check leads through onPhoneBound to requestVerifyCode.
            onPhoneBound();
        } else if (type.equals("UCENTER_SENDVERIFYCODE")) {
            // 倒计时 && 刷新UI
            startCountdown();
            // The success toast uses the sendverifycode string with the phone number as its format
            // argument.
            String str = String.format(getContext().getResources().getString(R.string.mzw_sdk_sendverifycode),
                    (phoneInput.getText().toString()));
            showToast(str);
        } else if (type.equals("LOGIN_MZWLOGIN")) {
            // Login, auto-login and registration all store the User and route onward through
            // PostLoginRouter, passing this fragment as the callback.
            user = (User) data.getSerializable("user");
            PostLoginRouter.routeAfterLogin(activity, user, this);
        } else if (type.equals("LOGIN_AUTOLOGIN")) {
            user = (User) data.getSerializable("user");
            PostLoginRouter.routeAfterLogin(activity, user, this);
        } else if (type.equals("LOGIN_MZWREGISTER")) {
            user = (User) data.getSerializable("user");
            showToast(R.string.mzw_sdk_register_success);
            PostLoginRouter.routeAfterLogin(activity, user, this);
        } else if (type.equals("UCENTER_GETNOTICE")) {
            // Relies on user having been set by an earlier success; while it is still null,
            // getUserid throws.
            PostLoginRouter.showNoticeIfNew(data, user.getUserid(), activity, this);
        } else if (type.equals("PAY_GETBONUCARD")) {
            PostLoginRouter.routeAfterResult(activity, "finish", data, this);
        } else if (type.equals("PAY_GETBONUS")) {
            // Reads the bonus data stored under the key "bonus" and shows it as a notice.
            PayBonusData bd = (PayBonusData) data.get("bonus");
            PostLoginRouter.showBonusNotice(bd, activity);

        }
    }

}
