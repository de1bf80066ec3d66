/*
 * Shows the current account's name and icon with an email binding form, and picks a prompt from
 * three cases: the account already has an email, an email was saved locally for this same user id,
 * or neither. The bind button sends the typed email with the account's uid and access token
 * through UcenterNetworkController under the type "bindemail". The controller then calls back
 * prepare, action or error. action and error dismiss the loading dialog that prepare creates, so
 * prepare must run before either of them. A successful bind stores the email and user id in
 * OlsdkEmailPrefenence, which initData reads when the page is next opened.
 */
package com.jaldara.sdk.ucenter.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.ImageLoader;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.utils.viewparse.ViewInject;

/**
 * <p>
 * 首先判断用户是否有邮箱,无:进行绑定 有:显示已绑定的邮箱 同时要能修改绑定 信息并存入本地
 * (OlsdkEmailPrefenence.getMail())
 * <p>
 * 邮箱先保存在本地, 当用户要修改,判断本地所存的用户id是否与当前用户id一致
 * (OlsdkEmailPrefenence.getUid())如果一致说明用户并未修改绑定邮箱,否则会出现绑定错乱现象
 */

public class OlsdkBindEmailPage extends AbstractTitleActivityPage
        implements View.OnClickListener, IUserCenterImpl {

    @ViewInject(id = R.id.userName)
    private TextView mUserName;

    @ViewInject(id = R.id.userIconImage)
    private ImageView mUserIcon;

    /**
     * Despite its name, this field holds the email input. Its text is what bindEmail validates and
     * sends, what saveMail stores and what analytics logs.
     */
    @ViewInject(id = R.id.ucenter_bind_phone_bet)
    private BlockEditText mBindPhoneBet;

    @ViewInject(id = R.id.bindButton)
    private Button mBindButton; // 绑定按钮;

    @ViewInject(id = R.id.bindPrompt)
    private TextView mBindPrompt;

    /**
     * Read once in onCreate. It is used for display, for the request parameters, and as the
     * argument for every OlsdkEmailPrefenence lookup.
     */
    private User user;

    private SDKLoadingDialog mLoadingDialog;

    public OlsdkBindEmailPage(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getUser must run first because initData dereferences user. initView sets the layout
        // before initData fills the views.
        getUser();
        initView();
        initData();
        initListener();
    }

    private void getUser() {
        user = AccountManager.getUser();
    }

    private void initView() {
        initContentView(R.layout.olsdk_ucenter_bind_layout);
        setTitleText(R.string.olsdk_ucenter_bind_title_text_Email);
        setShowUCenter(false);
    }

    private void initData() {
        mBindPhoneBet.setLabel(getContext().getString(
                R.string.olsdk_ucenter_bind_edittext_lable_Email));
        mBindPhoneBet.setHint(getContext().getString(
                R.string.olsdk_ucenter_bind_edittext_hint_Email));
        mBindPhoneBet.setWidgetMargin(25);
        // The account's own email wins. For example, if the account has no email, the saved email
        // is non-empty and the saved uid equals user.getUserid(), the second branch puts the saved
        // email in place of "aa" in the sent-mail text. If the saved uid differs, the plain prompt
        // is shown.
        if (user.getMail() != null && !user.getMail().equals("")) {
            setPomptColor(getContext().getString(
                    R.string.olsdk_ucenter_binded_email_text)
                    + user.getMail());
        } else if (!OlsdkEmailPrefenence.getInstance(activity, user).getMail()
                .equals("")
                && OlsdkEmailPrefenence.getInstance(activity, user).getUid()
                        .equals(user.getUserid())) {

            setPomptColor(getContext().getString(
                    R.string.olsdk_ucenter_bind_sendmail_text).replace("aa",
                    OlsdkEmailPrefenence.getInstance(activity, user).getMail()));
        } else {
            mBindPrompt.setText(getContext().getString(
                    R.string.olsdk_ucenter_bind_prompt_Email));
        }
        mBindButton.setText(getContext().getString(
                R.string.olsdk_ucenter_bind_button_text_Email));
        mUserName.setText(user.getUsername());
        ImageLoader.display(mUserIcon, user.getIconpath(), true);
    }

    /**
     * The span runs from index 4 to the end, so a text of 12 characters keeps its first four in
     * the default colour. A text shorter than four characters makes setSpan throw because the
     * start would pass the end.
     */
    private void setPomptColor(String text) {
        SpannableString style = new SpannableString(
                text);
        style.setSpan(
                new ForegroundColorSpan(Color.parseColor("#f19420")), 4,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 从第5个字符起改为橙色;
        mBindPrompt.setText(style);
    }

    private void initListener() {
        mBindButton.setOnClickListener(this);
    }

    /**
     * Only "bindemail" is handled. Any other type just closes the loading dialog.
     */
    @Override
    public void action(String controllType, Object content) {
        mLoadingDialog.dismiss();
        if (controllType.equals("bindemail")) {
            saveMail();
            // The click listener reads mSuccessDialog when clicked, so it closes this same dialog
            // and then ends the page.
            mSuccessDialog = SDKDiloagManager.showMsgDialog(
                    this,
                    getContext().getString(
                            R.string.olsdk_ucenter_bind_email_success),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mSuccessDialog.dismiss();
                            finish();
                        }
                    }, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text,
                    null);
            mSuccessDialog.dismissLeftButton();
        }
    }

    private SDKTextDialog mSuccessDialog;

    /**
     * Storing the uid next to the email is what lets initData trust the saved email only for the
     * same user later. The prompt is rebuilt from the stored value, not from the input.
     */
    private void saveMail() {
        OlsdkEmailPrefenence.getInstance(activity, user).saveMail(
                mBindPhoneBet.getText().toString());
        OlsdkEmailPrefenence.getInstance(activity, user).saveUid(
                user.getUserid());
        setPomptColor(getContext().getString(
                R.string.olsdk_ucenter_bind_sendmail_text).replace("aa",
                OlsdkEmailPrefenence.getInstance(activity, user).getMail()));
    }

    @Override
    public void onClick(View arg0) {
        if (arg0.getId() == R.id.bindButton) {
            bindEmail();
        }
    }

    private void bindEmail() {
        // Only an empty input is rejected here. Any other text is sent as typed.
        if (mBindPhoneBet.getText().toString().equals("")) {
            Toast.makeText(getContext(), "请填入正确的邮箱地址", Toast.LENGTH_LONG)
                    .show();
        } else {
            Parmers parmers = new Parmers();
            parmers.put("act", "bind_email");
            parmers.put("mail", mBindPhoneBet.getText().toString());
            parmers.put("uid", user.getUserid());
            parmers.put("accesstoken", user.getAccesstoken());
            // The type string must match the one checked in action.
            UcenterNetworkController.getInstance(this).controller("bindemail",
                    parmers, (Activity) getContext());
            // Logged as soon as the request is issued, before its outcome is known.
            analytics();
        }
    }

    private void analytics() {
        AnalyticsHelper.getInstance(activity).bindLog("202002",
                mBindPhoneBet.getText().toString(), 0, 0);
    }

    @Override
    public void prepare() {
        mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity,
                R.string.olsdk_ucenter_bind_email);
    }

    private SDKTextDialog mErrorDialog;

    @Override
    public void error(Result result) {
        mLoadingDialog.dismiss();
        mErrorDialog = SDKDiloagManager.showMsgDialog(this,
                result.getErrmsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        mErrorDialog.dismiss();
                        finish();
                    }
                }, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
        mErrorDialog.dismissLeftButton();
    }
}
