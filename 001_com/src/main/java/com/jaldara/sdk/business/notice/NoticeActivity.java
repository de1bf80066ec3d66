/*
 * Shows a notice in a dialog: the intent's "bundle" extra supplies title, message, page address
 * and hrefs, the page is loaded into a WebView, and a checkbox lets the user mark the notice.
 * initBeforeView reads the extras and calls finish when title or message is empty, initView sets
 * the title and the checkbox listener, and initBusiness loads the page and installs the WebView's
 * long-click listener and page client. The checkbox listener reads mUser and msg from this
 * activity, so both are filled before any toggle can happen.
 */
package com.jaldara.sdk.business.notice;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

@SuppressLint({ "JavascriptInterface", "NewApi" })
public class NoticeActivity extends TitleDialogActivity implements View.OnClickListener,HttpCallback{
    @ViewInject(id=R.id.mzw_sdk_id_notice_webview)
    private WebView mzw_sdk_id_notice_webview;
    @ViewInject(id=R.id.mzw_sdk_id_notice_checkbox)
    private CheckBox mzw_sdk_id_notice_checkbox;
    @ViewInject(id=R.id.mzw_sdk_id_notice_check_parent,clickMethod="onClick")
    private View mzw_sdk_id_notice_check_parent;
    private String title;
    private String url;
    private Bundle bundle;
    User mUser;
    String msg;
    String hrefs;

    @Override
    public void setView() {
        TAG=NoticeActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_activity_notice);
        super.setView();
    }

    @Override
    public void initView() {
        setTitle(title);
        hidenTitleBack();
        mzw_sdk_id_notice_checkbox.setOnCheckedChangeListener(new NoticeCheckedListener(this));
    }

    @Override
    public void initBeforeView() {
        // The notice fields sit in a nested Bundle under "bundle", not in the top-level extras; a
        // missing bundle makes the reads below throw.
        bundle=getIntent().getBundleExtra("bundle");
        title=bundle.getString("title");
        msg=bundle.getString("msg");
        url=bundle.getString("url");
        hrefs=bundle.getString("hrefs");
        mUser=AccountManager.getCurrentUser();
        if(StringUtils.isEmpty(title) || StringUtils.isEmpty(msg)){
            finish();
        }
    }

    @Override
    public void initBusiness() {
        mzw_sdk_id_notice_webview.loadUrl(url);
        if(Build.VERSION.SDK_INT >= 11){
            // Software rendering is requested only on API 11 and later, where setLayerType exists.
            mzw_sdk_id_notice_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mzw_sdk_id_notice_webview.setOnLongClickListener(new NoticeLongClickListener(this));
        mzw_sdk_id_notice_webview.setWebViewClient(new NoticeWebViewClient(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.mzw_sdk_id_notice_check_parent:
            // Tapping the row around the checkbox flips it, which fires NoticeCheckedListener just
            // as a direct tap would.
            mzw_sdk_id_notice_checkbox.setChecked(!mzw_sdk_id_notice_checkbox.isChecked());
            break;
        }
    }

    @Override
    public void titleClose() {
        finish();
    }

    @Override
    public void onStart(String callBackKey) {
    }

    @Override
    public void onSuccess(String callBackKey, Bundle datas) {
    }

    @Override
    public void onFailure(String callBackKey, String errorCode, String errorDesc) {
    }

    @Override
    public void onFinish(String callBackKey) {
    }

    @Override
    public void onCancel(String callBackKey) {  
    }
}
