/*
 * Login screen for the SDK. It prefills the account field from the first stored user and submits
 * account and password through AccountFacade.login. On success it passes the returned User to
 * PostLoginRouter, which gets this fragment as its callback. onSuccess also handles the later
 * notice and bonus actions, so currentUser must be set before UCENTER_GETNOTICE arrives.
 * Registration and the phone, username and email login screens are opened by a package-restricted
 * "com.jaldara.startactivity" broadcast whose startflag selects the target. initBeforeView must
 * run before initView, because initView reads users and previousAction.
 */
package com.jaldara.sdk.business.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.login.adapter.PopUserAdapter;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.core.util.TextViewUtils;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.view.views.CustomViewDialogBuilder;
import com.jaldara.sdk.general.view.views.DialogBuilder;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

import java.util.List;

/**
 * 登录界面
 */
@SuppressLint("ClickableViewAccessibility")
public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,HttpCallback {

    //fields
    /**账号EditText*/
    BlockEditText              accountEdit;
    /**密码EditText*/
    BlockEditText              passwordEdit;
    /**登陆按钮*/
    Button               loginButton;

    //views
    /** 注册入口 */
    private TextView registerText;

    /** "更多"  登录菜单 **/
    private TextView                   moreView;
    /** "版本号" */
    private TextView           versionText;
    /**
     * The three options live in popupMenuView, not the fragment layout, so they are clickable only
     * once optionPopup has been built from that view.
     */
    private TextView           phoneOption;
    private TextView           emailOption;
    private TextView           usernameOption;
    private TextView privacyLink;

    /**
     * Inflated once in initView and reused as the content of every "more" popup.
     */
    private View               popupMenuView;

    //adpaters
    PopUserAdapter accountAdapter;

    //containers
    private ListView                   accountListView;
    /**
     * Holds accountListView and is passed to showAccountList as the popup's content.
     */
    private LinearLayout               accountListContainer;

    //popup
    DialogBuilder              accountPopup;
    /**
     * Built lazily on the first "more" click; the option handlers then dismiss this same instance.
     */
    private DialogBuilder      optionPopup;

    //data
    List<UserData> users;

    //activity
    Activity activity;

    //user
    private User currentUser;

    //flags
    private String tag                = LoginFragment.class.getSimpleName();
    /**
     * Flipped on every touch of the password field; false means the text is masked.
     */
    private boolean            passwordVisible = false;

    /**
     * username, phone and email come from the first stored user, or stay empty. They are reused as
     * extras when another login screen is opened.
     */
    String username = "";
    String phone    = "";
    String email    = "";
    /**
     * The "pre_act" intent extra; the value "registquick" makes the prefill use userPhone instead
     * of the stored account.
     */
    private String previousAction = "";
    private String userPhone    = "";
    /**
     * The text placed into the account field: a phone number or a username, chosen in initView.
     */
    String loginName   = "";


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * 通过广播启动activity
     */
    protected void sendStartActivityBroadcast(int fromid, String token, String userphone) {
        // Used only for error code 109: startflag "7" carries the id, token and phone parsed from
        // the error message.
        Intent intent = new Intent();
        intent.putExtra("startflag", "7");
        intent.putExtra("fromid", fromid);
        intent.putExtra("token", token);
        intent.putExtra("name", userphone);
        intent.setAction("com.jaldara.startactivity");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }


    /**
     * 输入账号的弹出列表
     */
    protected void showAccountList(View anchor) {
        // The popup is built only once, and only while the fragment is attached. Later calls reuse
        // it with the size chosen the first time, even if the number of users has changed.
        if (accountPopup == null && isAdded()) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait switches to a fixed size above five users, landscape above three. The
                // height uses integer division first, so a 1925 px screen gives 1925 / 10 * 6 =
                // 1152 px.
                if (users.size() > 5) {
                    accountPopup = new CustomViewDialogBuilder().buildWithSize(activity, anchor, DisplayUtils.dipToPx(activity, 300f), SystemInfoUtils.getScreenHeight(activity) / 10 * 6);
                } else {
                    accountPopup = new CustomViewDialogBuilder().buildWithContent(activity, anchor);
                }
            } else {
                if (users.size() > 3) {
                    accountPopup = new CustomViewDialogBuilder().buildWithSize(activity, anchor, DisplayUtils.dipToPx(activity, 300f), SystemInfoUtils.getScreenHeight(activity) / 10 * 6);
                } else {
                    accountPopup = new CustomViewDialogBuilder().buildWithContent(activity, anchor);
                }
            }
            // The dismiss listener goes on the popup once, when it is created.
            accountPopup.setOnDismissListener(new LoginUserListDismissListener(this));
        }
        accountPopup.show();
    }

    @Override
    public void initBeforeView() {
        activity = getActivity();
        previousAction = activity.getIntent().getStringExtra("pre_act");
        userPhone    = activity.getIntent().getStringExtra("userphone");
        // The stored users are read before the views exist, because initView and onTouch both
        // depend on this list.
        users = AccountManager.getInstance().getAllUserData();
    }

    @Override
    public void initView() {

        accountEdit = (BlockEditText) findView(R.id.mzw_sdk_id_login_account_et);
        passwordEdit = (BlockEditText) findView(R.id.mzw_sdk_id_login_password_et);
        loginButton = (Button) findView(R.id.mzw_sdk_id_login_button_next);
        registerText = (TextView) findView(R.id.mzw_sdk_id_login_register_btn);
        privacyLink = (TextView) findView(R.id.mzw_sdk_id_login_privacy_link);
        moreView = (TextView) findView(R.id.mzw_sdk_id_login_more);
        versionText = (TextView) findView(R.id.mzw_sdk_id_version_code);

        privacyLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        moreView.setOnClickListener(this);
        // The version code is inserted into a format string from resources.
        versionText.setText(String.format(getString(R.string.mzw_sdk_version_text), String.valueOf(AppInfoUtils.getVersionCode(getActivity()))));
        popupMenuView = View.inflate(activity, R.layout.mzw_sdk_login_dropdown_items, null);
        phoneOption         = (TextView) popupMenuView.findViewById(R.id.mzw_sdk_id_login_phoneOption);
        emailOption         = (TextView) popupMenuView.findViewById(R.id.mzw_sdk_id_login_emailOption);
        usernameOption    = (TextView) popupMenuView.findViewById(R.id.mzw_sdk_id_login_accountOption);
        accountListContainer = (LinearLayout) View.inflate(activity, R.layout.mzw_sdk_user_listview, null);
        accountListView = (ListView) accountListContainer.findViewById(R.id.mzw_sdk_id_user_list);


        accountEdit.setHint(R.string.mzw_sdk_input_account);
        accountEdit.setWidgetMargin(25);
        accountEdit.setOnTouchListener(this);
        accountEdit.settextlength(20);
        // Only the first stored user drives the prefill; a null entry leaves all three values
        // empty.
        if (users != null && !users.isEmpty()) {
            accountEdit.setDrawable(R.drawable.mzw_sdk_login_blockedit_account_unchecked);
            UserData data = users.get(0);
            username = (data == null ? "" : data.getUserName());
            phone    = (data == null ? "" : data.getPhone());
            email    = (data == null ? "" : data.getEmail());
            // A username containing "mzw" with a phone on file shows the phone instead. For
            // example, "mzw123" with a phone gives the phone, while "alice" gives "alice".
            if (!TextUtils.isEmpty(phone) && username.contains("mzw")) {
                loginName = phone;
            } else {
                loginName  = username;
            }
        }

        // Written constant-first, so a missing "pre_act" extra (null) just fails the test. This
        // check comes after the stored-user prefill and overrides it.
        if ("registquick".equals(previousAction)) {
             loginName = userPhone;
        }

        accountEdit.setText(loginName);
        // The editor's Next action moves focus to the password field.
        accountEdit.setOnEditorActionListener(new UsernameNextEditorListener(this));

        passwordEdit.setHint(R.string.mzw_sdk_input_pwd);
        passwordEdit.setDrawable(R.drawable.mzw_sdk_login_blockedit_password_unchecked);
        passwordEdit.setWidgetMargin(25);
        passwordEdit.setOnTouchListener(this);
        passwordEdit.settextlength(20);
        // The password field starts masked, matching passwordVisible = false.
        passwordEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The editor's Done action triggers the login button.
        passwordEdit.setOnEditorActionListener(new PasswordSubmitEditorListener(this));

        TextViewUtils.underlineText(moreView);
        TextViewUtils.underlineText(registerText);
        TextViewUtils.underlineText(privacyLink);
        phoneOption.setOnClickListener(this);
        emailOption.setOnClickListener(this);
        usernameOption.setOnClickListener(this);
        accountListView.setOnItemClickListener(new LoginUserListItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // One intent is prepared for every click but only sent by the register and login-option
        // branches; each sets its own startflag.
        Intent intent = new Intent();
        intent.setAction("com.jaldara.startactivity");
        intent.setPackage(activity.getPackageName());
        switch (v.getId()) {
        case R.id.mzw_sdk_id_login_button_next:
            //登录按钮
            String account = accountEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            // Both fields must be non-empty; otherwise a toast is shown and no request is sent.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                showToast(R.string.mzw_sdk_unfilled_userinfo);
            } else {
                // Results come back through this fragment's HttpCallback methods under the action
                // "LOGIN_MZWLOGIN".
                AccountFacade.login(activity, 0, account, password, this);
            }
            break;
        case R.id.mzw_sdk_id_login_register_btn:
            intent.putExtra("startflag", "1");
            activity.sendBroadcast(intent);
            break;
        case R.id.mzw_sdk_id_login_privacy_link:
            getActivity().startActivity(new Intent(getActivity(), PrivacypolicyActiviy.class));
            break;
        case R.id.mzw_sdk_id_login_more:
            // The popup is created on the first click and then shown again for every later click.
            if (optionPopup == null) {
                optionPopup = new CustomViewDialogBuilder().buildWithContent(activity, popupMenuView);
            }
            optionPopup.show();
            break;

        case R.id.mzw_sdk_id_login_phoneOption:
            //手机登录
            optionPopup.dismiss();
            intent.putExtra("userphone", phone);
            intent.putExtra("startflag", "9");
            activity.sendBroadcast(intent);
            // A click event is logged under a fixed id for each login option.
            AnalyticsHelper.getInstance().clickLog("204002");
            break;

        case R.id.mzw_sdk_id_login_accountOption:
            //用户名登录
            optionPopup.dismiss();
            // The username screen gets both the stored username and the stored phone.
            intent.putExtra("username", username);
            intent.putExtra("userphone", phone);
            intent.putExtra("startflag", "8");
            activity.sendBroadcast(intent);
            AnalyticsHelper.getInstance().clickLog("204004");
            break;
        case R.id.mzw_sdk_id_login_emailOption:
            optionPopup.dismiss();
            intent.putExtra("useremail", email);
            intent.putExtra("startflag", "10");
            activity.sendBroadcast(intent);
            //邮箱登录的登录统计
            AnalyticsHelper.getInstance().clickLog("204003");
            break;

        default:
            break;
        }
    }

    @Override
    public void onStart(String action) {
        // The control that started the request is disabled until onFinish re-enables it, so a
        // second tap cannot send a duplicate request while the first is in flight.
        if (action.equals("LOGIN_MZWLOGIN")) {
            loginButton.setClickable(false);
            showLoadingDialog();
        } else if(action.equals("LOGIN_AUTOLOGIN")) {
            accountListView.setClickable(false);
            showLoadingDialog();
        }
    }

    @Override
    public void onCancel(String action) {
    }
    
    @Override
    public void onFinish(String action) {
        if (action.equals("LOGIN_MZWLOGIN")) {
            loginButton.setClickable(true);
        } else if (action.equals("LOGIN_AUTOLOGIN")) {
            accountListView.setClickable(true);
        }
        // Runs for every action, including ones whose onStart did not show the dialog.
        hidenLoadingDialog();

    }

    @Override
    public void onSuccess(String action, Bundle bundle) {
        if (action.equals("UCENTER_GETNOTICE")) {
            // Dereferences currentUser, so it relies on a login success having stored it earlier.
            PostLoginRouter.showNoticeIfNew(bundle, currentUser.getUserid(), activity, this);
        } else if(action.equals("PAY_GETBONUCARD")) {
            // 获取优惠券列表
            PostLoginRouter.routeAfterResult(activity, "finish", bundle, this);
        } else if (action.equals("LOGIN_AUTOLOGIN") || action.equals("LOGIN_MZWLOGIN")) {
            // 保存登录成功之后的 实体
            currentUser = (User) (bundle.getSerializable("user"));
            // The router gets this fragment as its callback, so its follow-up results arrive back
            // in this method.
            PostLoginRouter.routeAfterLogin(activity, currentUser, this);
        } else if (action.equals("PAY_GETBONUS")) {
            // 显示还有优惠券的提示框
            PostLoginRouter.showBonusNotice((PayBonusData) bundle.get("bonus"), activity);
        }
    }

    @Override
    public void onFailure(String action, String errorCode, String errorMsg) {
        // 自动登录和账号登录时的操作
        if (action.equals("LOGIN_AUTOLOGIN") || action.equals("LOGIN_MZWLOGIN")) {
            // Login failures are reported through ResultNotifier before the error-code handling
            // below. That handling runs for any action.
            ResultNotifier.notifyFailure(errorMsg);
        }

        // For code 109 the message holds three comma-separated values: id, token and phone. For
        // example, "3,abc,555" sends fromid 3, token "abc" and name "555". The first value must
        // parse as an integer. With fewer than three parts, nothing is shown.
        if (errorCode.equals("109")) {
            String[] strs = errorMsg.split(",");
            if (strs != null && strs.length >= 3) {
                int fromid = Integer.valueOf(strs[0]);
                String token = strs[1];
                String userphone = strs[2];
                sendStartActivityBroadcast(fromid, token, userphone);
            }
        } else {
            showToast(errorMsg);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
        case R.id.mzw_sdk_id_login_account_et:
            // The checked icon shows only when there are stored users to pick from.
            if (users != null && users.size() > 0) {
                accountEdit.setDrawable(R.drawable.mzw_sdk_login_blockedit_account_checked);
            }
            // The adapter is created on the first touch and refreshed with the current list after
            // that.
            if (accountAdapter == null) {
                accountAdapter = new PopUserAdapter(activity, users);
            } else {
                accountAdapter.setItems(users);
            }
            // A new delete listener is attached on each touch, replacing the previous one.
            accountAdapter.setDeleteListener(new LoginUserRemoveClickListener(this));
            accountListView.setAdapter(accountAdapter);
            // With no stored users the list stays hidden.
            if (!users.isEmpty()) {
                showAccountList(accountListContainer);
            }
            break;
        case R.id.mzw_sdk_id_login_password_et:
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                passwordEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordEdit.setDrawable(R.drawable.mzw_sdk_login_blockedit_password_disable_checked);
            } else {
                passwordEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEdit.setDrawable(R.drawable.mzw_sdk_login_blockedit_password_disable_unchecked);
            }
            // Moves the cursor back to the end of the text after the input type changes.
            passwordEdit.getEditText().setSelection(passwordEdit.getEditText().getText().toString().length());
            break;
        }
        // Returning false lets the field keep its normal touch handling, such as focus and cursor
        // placement.
        return false;
    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        // The fragment framework attaches the inflated view, so attachToRoot is false.
        return inflater.inflate(R.layout.mzw_sdk_fragment_login, container, false);
    }
}
