/*
 * Decides on start whether to sign the last stored user in automatically. initBeforeView reads a
 * logout flag from the mzw_spf preferences. initBusiness forwards to LoginRegistActivity when no
 * stored user exists or the flag is set. Otherwise it shows a greeting, posts an AutoLoginRunnable
 * to run two seconds later, and attaches a click listener to the switch view. A LOGIN_AUTOLOGIN
 * reply stores the returned User and passes it to PostLoginRouter. Later notice, bonus-card and
 * bonus replies come back to onSuccess and are routed only while cancelLogin is false.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

/**
 * 自动登陆界面
 * 
 * 
 */
public class LoginAutoLoginActivity extends DialogActivity implements HttpCallback {

    private String                TAG               = LoginAutoLoginActivity.class.getSimpleName();
    private User                  mUser;
    @ViewInject(id = R.id.mzw_sdk_id_autologin_switch)
    private TextView              mzw_sdk_id_autologin_switch;
    @ViewInject(id = R.id.mzw_sdk_id_autologin_username)
    private TextView              mzw_sdk_id_autologin_username;
    /**
     * Used as the Context and HttpCallback in this class's own calls.
     */
    LoginAutoLoginActivity        instance          = this;
    /**
     * Checked in onSuccess. Once it is true, replies are no longer routed and instead reset
     * AppConfig.loginCancelled.
     */
    boolean                       cancelLogin       = false;
    // Login模式
    private boolean logoutState=false;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // Defaults to false, so a missing preference allows automatic login.
        logoutState = PrefsHelper.getPrefBoolean(instance, "mzw_spf", "logout_state", false);
    }

    @Override
    public void initBusiness() {
        // 获取用户信息
        UserData udata = AccountManager.getInstance().getFirstUserData();
        // 如果用户信息不为空，展示
        if (udata == null || logoutState) {
            startActivity(new Intent(instance, LoginRegistActivity.class));
            finish();
        } else {
            String userName = udata.getUserName();
            String regex = "mzw";
            // A name containing "mzw" is replaced by the stored phone when one exists; for
            // example, "mzw123" with a phone set shows the phone instead.
            if (userName.contains(regex) && !StringUtils.isEmpty(udata.getPhone())) {
                userName = udata.getPhone();
            }
            String temp = String.format(getString(R.string.mzw_sdk_id_autologin_hint), userName);
            SpannableStringBuilder sb = new SpannableStringBuilder(temp);
            // The first space splits the formatted hint: text before it is sized at 16 dp and the
            // rest at 14 dp.
            int blankIndex = temp.indexOf(" ");
            sb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dipToPx(instance, 16.0F)), 0, blankIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dipToPx(instance, 14.0F)), blankIndex, temp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mzw_sdk_id_autologin_username.setText(sb);
            // Login starts 2000 ms after the greeting appears; during that time the switch view
            // can still be clicked.
            mzw_sdk_id_autologin_switch.postDelayed(new AutoLoginRunnable(this, udata), 2000L);
            mzw_sdk_id_autologin_switch.setOnClickListener(new CancelLoginClickListener(this));
        }
    }

    @Override
    public void onCancel(String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(String tag, String code, String message) {
        // 登录失败
        if (tag.equals("LOGIN_AUTOLOGIN")) {
            showToast(message);
            // 跳转登录页面
            startActivity(new Intent(instance, LoginRegistActivity.class));
            finish();
        }
    }

    @Override
    public void onFinish(String tag) {

    }

    @Override
    public void onStart(String tag) {

    }

    @Override
    public void onSuccess(String tag, Bundle resultData) {
        // 登录成功
        if (!cancelLogin) {
            if (tag.equals("UCENTER_GETNOTICE")) {
                // 获取通知
                PostLoginRouter.showNoticeIfNew(resultData, mUser.getUserid(), instance, instance);
            } else if (tag.equals("PAY_GETBONUCARD")) {
                // 获取卡券
                PostLoginRouter.routeAfterResult(instance, "finish", resultData, instance);
            } else if (tag.equals("LOGIN_AUTOLOGIN")) {
                if (!cancelLogin) {
                    // Stored before routing, so later notice replies can read its user id.
                    mUser = (User) resultData.getSerializable("user");
                    PostLoginRouter.routeAfterLogin(instance, mUser, instance);
                }
            } else if (tag.equals("PAY_GETBONUS")) {
                // 获取卡券
                PostLoginRouter.showBonusNotice((PayBonusData) resultData.get("bonus"), this);
            }
        } else {
            // 初始化
            AppConfig.loginCancelled = false;
        }
    }

    @Override
    public void setView() {
        setContentView(R.layout.mzw_sdk_id_login_dialog);
    }
}
