/*
 * Drives a phone-binding screen for the current account: with no number on the user it collects a
 * number, gets a verification code and binds it, and with a number it shows it masked and runs the
 * getUnbindVerifyCode and unbindPhone steps. Button clicks go to private helpers that read the two
 * BlockEditText fields and call UcenterFacade or AccountFacade with this fragment as the
 * HttpCallback. Replies come back through onSuccess and onFailure keyed by transaction string;
 * these update and save the User and toggle the code row. Two "mzw_spf" preference keys carry a
 * number and code from the unbind step into a later bind, and a 60-second CountDownTimer gates the
 * resend button.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

@SuppressLint("ResourceAsColor")
public class UcenterBindPhoneFragment extends BaseFragment implements android.view.View.OnClickListener, HttpCallback {

    @ViewInject(id = R.id.mzw_sdk_id_bindphone_bet)
    private BlockEditText mzw_sdk_id_bindphone_bet;

    @ViewInject(id = R.id.mzw_sdk_id_bindphone_verifycode_bet)
    private BlockEditText mzw_sdk_id_bindphone_verifycode_bet;

    @ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_bindphone_submit)
    private Button mzw_sdk_id_bindphone_submit;

    /**
     * Its visibility is the state that onClick reads to choose between requesting a code and
     * sending one.
     */
    @ViewInject(id = R.id.mzw_sdk_id_bindphone_verifycode_root)
    private RelativeLayout mzw_sdk_id_bindphone_verifycode_root;

    @ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_bindphone_resendbtn)
    Button mzw_sdk_id_bindphone_resendbtn;

    Activity relyActivity;

    /**
     * Read once in initBeforeView and dereferenced in initView and every click path, so a current
     * user must exist. Its phone number selects the bound or unbound branch throughout.
     */
    private User user;

    private CountDownTimer mTimer;

    public static UcenterBindPhoneFragment newInstance() {
        UcenterBindPhoneFragment fragment = new UcenterBindPhoneFragment();
        return fragment;
    }

    /**
     * Stops with a toast if the code field is empty; otherwise it sends user id, the number, the
     * typed code and the access token to updateContact.
     */
    private void bindPhone(String mPhone) {
        if (StringUtils.isEmpty(mzw_sdk_id_bindphone_verifycode_bet.getText().toString())) {
            showToast(R.string.mzw_sdk_user_center_title_username);
            return;
        }
        UcenterFacade.updateContact(relyActivity, user.getUserid(), mPhone, mzw_sdk_id_bindphone_verifycode_bet.getText().toString(),
                user.getAccesstoken(), this);
    }

    /**
     * Sends both the number and code saved by getUnbindVerifyCode and unbindPhone, followed by the
     * new number and its code, in one request.
     */
    private void bindPhoneWithOldPhone(String mPhone) {
        if (StringUtils.isEmpty(mzw_sdk_id_bindphone_verifycode_bet.getText().toString())) {
            showToast(R.string.mzw_sdk_user_center_title_username);
            return;
        }

        UcenterFacade.registerAccount(relyActivity, user.getUserid(),
                PrefsHelper.getPrefString(relyActivity, "mzw_spf",
                        "mzw_bindphone_oldphone", ""),
                PrefsHelper.getPrefString(relyActivity, "mzw_spf",
                        "mzw_bindphone_oldphone_code", ""), mPhone,
                mzw_sdk_id_bindphone_verifycode_bet.getText().toString(), user.getAccesstoken(), this);
    }

    /**
     * Saving the number before the request lets a later submit in the unbound state find it and
     * take the bindPhoneWithOldPhone route.
     */
    private void getUnbindVerifyCode(String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.mzw_sdk_phone_next);
            return;
        }
        PrefsHelper.savePrefString(relyActivity, "mzw_spf",
                "mzw_bindphone_oldphone", phone);

        UcenterFacade.queryVip(relyActivity, user.getUserid(), phone, user.getAccesstoken(), this);
    }

    private void getVerifyCode(String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.mzw_sdk_phone_next);
            return;
        }
        UcenterFacade.refreshToken(relyActivity, user.getUserid(), phone, user.getAccesstoken(), this);
    }

    @Override
    public void initBeforeView() {
        relyActivity = this.getActivity();
        user = AccountManager.getCurrentUser();

        // 倒计时
        mTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mzw_sdk_id_bindphone_resendbtn.setText((millisUntilFinished / 1000) + "秒后重发");
                mzw_sdk_id_bindphone_resendbtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Also called directly after cancel() elsewhere to restore the label and re-enable
                // the button at once.
                mzw_sdk_id_bindphone_resendbtn.setText(R.string.olsdk_login_quickRegister_reSendCode_button_text);
                mzw_sdk_id_bindphone_resendbtn.setEnabled(true);
            }
        };
    }

    @Override
    public void initBusiness() {

    }

    @Override
    public void initView() {
        mzw_sdk_id_bindphone_bet.setInputType(InputType.TYPE_CLASS_PHONE);
        mzw_sdk_id_bindphone_bet.setHint(getString(R.string.mzw_sdk_autologin_switch));
        mzw_sdk_id_bindphone_bet.setWidgetMargin(25);

        mzw_sdk_id_bindphone_verifycode_bet.setInputType(InputType.TYPE_CLASS_NUMBER);
        mzw_sdk_id_bindphone_verifycode_bet.setHint(getString(R.string.mzw_sdk_bindpay_verifycode_hint));
        mzw_sdk_id_bindphone_verifycode_bet.setWidgetMargin(25);
        EditText mEditText = mzw_sdk_id_bindphone_verifycode_bet.getEditText();
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the inner EditText at 8 characters; the BlockEditText wrapper only gets the numeric
        // input type.
        InputFilter[] filters = {new InputFilter.LengthFilter(8)};
        mEditText.setFilters(filters);

        // A stored number is shown masked and locked, since it is not meant to be edited here.
        if (!StringUtils.isEmpty(user.getPhonenumber())) {
            mzw_sdk_id_bindphone_bet.setText(com.jaldara.sdk.business.ucenter.util.DataMasker.maskPhone(user.getPhonenumber()));
            mzw_sdk_id_bindphone_bet.setEnabled(false);
            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_act_detail));
        } else {
            mzw_sdk_id_bindphone_bet.setEnabled(true);
            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_login_tab_phone));
        }
    }

    @Override
    public void onCancel(String transaction) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mzw_sdk_id_bindphone_resendbtn:
                // The timer starts before the helper checks for an empty number, so the button
                // locks even when no request is sent.
                mTimer.start();
                if (StringUtils.isEmpty(user.getPhonenumber())) {
                    getVerifyCode(mzw_sdk_id_bindphone_bet.getText().toString());
                } else {
                    getUnbindVerifyCode(user.getPhonenumber());
                }
                break;
            case R.id.mzw_sdk_id_bindphone_submit:
                // Unbound user: while the code row is hidden, submit asks AccountFacade for a
                // code; once shown, it sends the bind.
                if (StringUtils.isEmpty(user.getPhonenumber())) {
                    if (mzw_sdk_id_bindphone_verifycode_root.getVisibility() == View.VISIBLE) {
                        // Both saved keys must be non-empty to take the old-phone route; if either
                        // is missing, the plain bind is used.
                        if (StringUtils.isEmpty(
                                PrefsHelper.getPrefString(relyActivity, "mzw_spf",
                                        "mzw_bindphone_oldphone", ""))
                                || StringUtils.isEmpty(PrefsHelper.getPrefString(relyActivity, "mzw_spf",
                                        "mzw_bindphone_oldphone_code", ""))) {
                            bindPhone(mzw_sdk_id_bindphone_bet.getText().toString());
                        } else {
                            bindPhoneWithOldPhone(mzw_sdk_id_bindphone_bet.getText().toString());
                        }

                    } else {
                        AccountFacade.requestVerifyCode(relyActivity, mzw_sdk_id_bindphone_bet.getText().toString(), this);
                    }
                } else {
                    // Bound user: a hidden code row means submit requests a code; a visible row
                    // means it sends the code to unbindPhone.
                    if (mzw_sdk_id_bindphone_verifycode_root.getVisibility() == View.VISIBLE) {
                        unbindPhone(user.getPhonenumber());
                    } else {
                        // Cancelling and then calling onFinish resets the label, so the restart
                        // begins at a full 60 seconds.
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer.onFinish();
                        }
                        mTimer.start();
                        getUnbindVerifyCode(user.getPhonenumber());
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticks so they no longer touch the button once the fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(String transaction, String errorCode, String errorMsg) {
        // For this transaction, codes "-1" and "1" get fixed toasts and any other code shows the
        // server message.
        if (transaction.equals("LOGIN_ISBINDPHONE")) {
            if ("-1".equals(errorCode)) {
                showToast(R.string.mzw_sdk_autologin_switch);
            } else if ("1".equals(errorCode)) {
                showToast(R.string.mzw_sdk_id_autologin_hint);
            } else {
                showToast(errorMsg);
            }

        } else {
            // The server message wins when present. Without one, only the two code-request
            // transactions get a fallback toast; any other failure shows nothing.
            if (!StringUtils.isEmpty(errorMsg)) {
                showToast(errorMsg);
            } else {
                if (transaction.equals("UCENTER_UNBIND_GETPHONECODE")
                        || transaction.equals("UCENTER_GETPHONECODE")) {
                    showToast(R.string.olsdk_login_account_edittext_hint);
                }
            }
        }

    }

    @Override
    public void onFinish(String transaction) {
        // Pairs with onStart so each request's loading dialog is dismissed.
        hidenLoadingDialog();
    }

    @Override
    public void onStart(String transaction) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(String transaction, Bundle result) {
        if (transaction.equals("LOGIN_ISBINDPHONE")) {

            // Restarts the countdown before asking for the code for the typed number.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.onFinish();
                mTimer.start();
            }
            getVerifyCode(mzw_sdk_id_bindphone_bet.getText().toString());
        } else if (transaction.equals("UCENTER_BINDPHONE")) {
            showToast(R.string.mzw_sdk_feedback_type_account);
            // The raw number is read before the field is masked below; reversing the order would
            // save the masked text on the user.
            user.setPhonenumber(mzw_sdk_id_bindphone_bet.getText().toString());
            user.setVisitor(false);
            AccountFacade.saveUser(user);
            mzw_sdk_id_bindphone_bet.setText(
                    com.jaldara.sdk.business.ucenter.util.DataMasker.maskPhone(mzw_sdk_id_bindphone_bet.getText().toString()));
            mzw_sdk_id_bindphone_bet.setEnabled(false);

            mzw_sdk_id_bindphone_verifycode_bet.setText("");
            showVerityCodeLayout(false);

            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_act_detail));
        } else if (transaction.equals("UCENTER_GETPHONECODE")) {
            // Fills the format string with the field text. For a bound user that field holds the
            // masked number, so the toast shows the masked form.
            showToast(String.format(getContext().getResources().getString(R.string.mzw_sdk_id_default_qq),
                    mzw_sdk_id_bindphone_bet.getText().toString()));
            showVerityCodeLayout(true);
        } else if (transaction.equals("UCENTER_REMOVEBIND_PHONE")) {
            showToast(R.string.mzw_download_tv_progress);
            // Clearing the number before showVerityCodeLayout makes that method pick the unbound
            // submit label.
            user.setPhonenumber("");
            AccountFacade.saveUser(user);
            showVerityCodeLayout(false);
            mzw_sdk_id_bindphone_bet.setText("");
            mzw_sdk_id_bindphone_verifycode_bet.setText("");
            mzw_sdk_id_bindphone_bet.setEnabled(true);
            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_feedback_my));
        } else if (transaction.equals("UCENTER_UNBIND_GETPHONECODE")) {
            showToast(String.format(getContext().getResources().getString(R.string.mzw_sdk_id_default_qq),
                    mzw_sdk_id_bindphone_bet.getText().toString()));
            showVerityCodeLayout(true);
        } else if (transaction.equals("UNBIND_BINDPHONE_OLDPHONE")) {
            showToast(R.string.mzw_sdk_feedback_type_account);
            // Mirrors the bind branch but leaves the visitor flag untouched.
            user.setPhonenumber(mzw_sdk_id_bindphone_bet.getText().toString());
            AccountFacade.saveUser(user);
            mzw_sdk_id_bindphone_bet.setText(
                    com.jaldara.sdk.business.ucenter.util.DataMasker.maskPhone(mzw_sdk_id_bindphone_bet.getText().toString()));
            mzw_sdk_id_bindphone_bet.setEnabled(false);

            mzw_sdk_id_bindphone_verifycode_bet.setText("");
            showVerityCodeLayout(false);

            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_act_detail));
        }
    }

    private String code;

    /**
     * Uses GONE rather than INVISIBLE, so the hidden row takes no space. It also resets the submit
     * label from the user's current number.
     */
    private void showVerityCodeLayout(boolean show) {

        if (show) {
            mzw_sdk_id_bindphone_verifycode_root.setVisibility(View.VISIBLE);
        } else {
            mzw_sdk_id_bindphone_verifycode_root.setVisibility(View.GONE);
        }
        mzw_sdk_id_bindphone_verifycode_bet.setText(code);

        if (!StringUtils.isEmpty(user.getPhonenumber())) {
            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_act_detail));
        } else {
            mzw_sdk_id_bindphone_submit.setText(getString(R.string.mzw_sdk_feedback_my));
        }
    }

    private void unbindPhone(String phone) {
        if (StringUtils.isEmpty(mzw_sdk_id_bindphone_verifycode_bet.getText().toString())) {
            showToast(R.string.mzw_sdk_user_center_title_username);
            return;
        }

        // The code is saved before the request. Together with the number saved by
        // getUnbindVerifyCode, it enables the bindPhoneWithOldPhone route on a later submit.
        PrefsHelper.savePrefString(relyActivity, "mzw_spf",
                "mzw_bindphone_oldphone_code",
                mzw_sdk_id_bindphone_verifycode_bet.getText().toString());
        UcenterFacade.loginWithThirdParty(relyActivity, user.getUserid(), phone, mzw_sdk_id_bindphone_verifycode_bet.getText().toString(),
                user.getAccesstoken(), this);

    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        // Passing the container without attaching lets the inflated root get layout params while
        // the fragment attaches the view itself.
        return inflater.inflate(R.layout.mzw_sdk_id_findpwd_by_phone, container, false);
    }
}
