/*
 * Hosts two password-recovery pages in one frame and switches between them with two tabs:
 * FindPwdAccountFragment at index 0 and FindPwdMaskedAccountFragment at index 1. setView does all
 * the setup. It binds the title bar and tabs, creates the fragment list, reads the "pageIndex",
 * "username" and "userphone" extras and shows the chosen page, while initView and initBusiness
 * stay empty. Tab clicks call showFragment and swap the tab colors. The back image finishes only
 * this activity, and the close image reports a cancelled login and finishes every activity through
 * MzwApplication.
 */
package com.jaldara.sdk.business.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.login.fragment.FragmentInfo;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.general.base.DialogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>找回密码：账号页与绑定手机页</p>
 */
public class FindPwdBySecretActivity extends DialogActivity implements View.OnClickListener {

    private Context mContext;
    private ImageView mzw_sdk_id_titledialog_titleclose_image;
    private ImageView mzw_sdk_id_titledialog_titleback_image;
    private TextView olsdk_titleview_title_tv;
    private ArrayList<Fragment> fragments;
    private List<FragmentInfo> fragmentInfos;

    private LinearLayout mzw_sdk_id_login_findpwd;
    private LinearLayout mzw_sdk_id_login_bindphone;
    private TextView mzw_sdk_id_tv_login_findpwd_account, mzw_sdk_id_tv_login_findpwd_bindphone;
    private FrameLayout mzw_sdk_id_findpwd_fl;

    /**
     * Page to show first: 0 unless the "pageIndex" extra gives another index.
     */
    int idx = 0;
    /**
     * These "" defaults last only until setView. getStringExtra returns null for a missing extra,
     * and that null then replaces them.
     */
    private String username = "";
    private String userphone = "";

    public String getUsername() {
        return username;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mzw_sdk_id_titledialog_titleback_image:
                finish();
                break;
            case R.id.mzw_sdk_id_titledialog_titleclose_image:
                // The cancel is reported before all activities of the application are finished.
                ResultNotifier.notifyLoginCancelled();
                MzwApplication.getInstance().finishAllActivities();
                break;
            case R.id.mzw_sdk_id_login_findpwd:
                showFragment(0);
                // The selected tab's text turns orange and the other one is dimmed.
                mzw_sdk_id_tv_login_findpwd_account.setTextColor(getResources().getColor(R.color.mzw_sdk_color_orange));
                mzw_sdk_id_tv_login_findpwd_bindphone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_orange_dddddd));
                break;
            case R.id.mzw_sdk_id_login_bindphone:
                showFragment(1);
                mzw_sdk_id_tv_login_findpwd_account.setTextColor(getResources().getColor(R.color.mzw_sdk_color_orange_dddddd));
                mzw_sdk_id_tv_login_findpwd_bindphone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_orange));
                break;
        }
    }

    /**
     * For an index within the list, only that fragment is visible after the commit. It is shown,
     * or added to mzw_sdk_id_findpwd_fl the first time, and every other fragment already added is
     * hidden. Starting on index 0, showFragment(1) hides page 0 and adds page 1; a later
     * showFragment(0) shows page 0 and hides page 1 without adding either again. An index outside
     * 0..1 hides both pages.
     */
    public void showFragment(int index) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded())
                    fragmentTransaction.show(fragment);
                else
                    fragmentTransaction.add(R.id.mzw_sdk_id_findpwd_fl, fragment);
            } else if (fragment.isAdded())
                fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }

    @Override public void initBusiness() {

    }

    @Override public void initView() {

    }

    public void initFragments() {
        // The insertion order fixes the indices that showFragment and the tabs use: the account
        // page at 0 and the masked page at 1.
        fragments.add(FindPwdAccountFragment.newInstance());
        fragments.add(FindPwdMaskedAccountFragment.newInstance());
    }

    @Override public void setView() {
        TAG = FindPwdBySecretActivity.class.getSimpleName();
        // Uses setContentView directly rather than a title layout; the title bar views are found
        // by id below.
        setContentView(R.layout.mzw_sdk_id_dialog_activity_find_pwd_by_secret);
        super.setView();
        mContext = this;
        mzw_sdk_id_findpwd_fl = (FrameLayout) findViewById(R.id.mzw_sdk_id_findpwd_fl);
        mzw_sdk_id_login_findpwd = (LinearLayout) findViewById(R.id.mzw_sdk_id_login_findpwd);
        mzw_sdk_id_login_bindphone = (LinearLayout) findViewById(R.id.mzw_sdk_id_login_bindphone);
        mzw_sdk_id_titledialog_titleclose_image = (ImageView) findViewById(R.id.mzw_sdk_id_titledialog_titleclose_image);
        mzw_sdk_id_titledialog_titleback_image = (ImageView) findView(R.id.mzw_sdk_id_titledialog_titleback_image);
        olsdk_titleview_title_tv = (TextView) findView(R.id.olsdk_id_titledialog_title_tv);
        mzw_sdk_id_tv_login_findpwd_account = (TextView) findView(R.id.mzw_sdk_id_tv_login_findpwd_account);
        mzw_sdk_id_tv_login_findpwd_bindphone = (TextView) findView(R.id.mzw_sdk_id_tv_login_findpwd_bindphone);

        mzw_sdk_id_login_findpwd.setOnClickListener(this);
        mzw_sdk_id_login_bindphone.setOnClickListener(this);
        mzw_sdk_id_titledialog_titleclose_image.setOnClickListener(this);
        mzw_sdk_id_titledialog_titleback_image.setOnClickListener(this);
        olsdk_titleview_title_tv.setText(getString(R.string.mzw_sdk_id_findpwd_by_phone));

        // The list must exist and be filled before showFragment runs. The extras are read first,
        // so getUsername and getUserphone already return them when the first page is added.
        fragments = new ArrayList<Fragment>();
        initFragments();
        idx = getIntent().getIntExtra("pageIndex", 0);
        username = getIntent().getStringExtra("username");
        userphone = getIntent().getStringExtra("userphone");
        showFragment(idx);
        mzw_sdk_id_tv_login_findpwd_account.setTextColor(getResources().getColor(R.color.mzw_sdk_color_orange));

    }


    /**
     * Pressing back finishes only this activity, the same as the back image.
     */
    @Override public void onBackPressed() {
        finish();
    }

    public String getUserphone() {
        return userphone;
    }
}
