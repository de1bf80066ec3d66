/*
 * First step of password recovery when the account has a phone number. It shows the stored number
 * masked, locks the field and, on Next, submits the number through UcenterFacade with flag "1". If
 * nothing is stored, the field stays editable and the typed number is sent instead. Loading dialog
 * and error toasts follow the HttpCallback events for this fragment.
 */
package com.jaldara.sdk.business.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 第一步，输入部分隐藏的手机号
 */
public class FindPwdMaskedAccountFragment extends BaseFragment implements View.OnClickListener, HttpCallback {

    /** 首步的输入框 */
    private BlockEditText      inputView;
    /** 首步确认按钮 */
    private Button             submitButton;
    /** 所在的Activity */
    private FindPwdBySecretActivity activity;
    /** 用户的手机号 */
    private String             maskedAccount = "";

    public static FindPwdMaskedAccountFragment newInstance() {
        return new FindPwdMaskedAccountFragment();
    }

    @Override
    public void initView() {
        inputView = (BlockEditText) findView(R.id.mzw_sdk_id_findpwd_phone);
        submitButton = (Button) findView(R.id.mzw_sdk_id_findpwd_phone_button_next);
        submitButton.setOnClickListener(this);
        // The host must be a FindPwdBySecretActivity; its stored phone feeds both the mask and the
        // value submitted later.
        activity = (FindPwdBySecretActivity) getActivity();
        maskedAccount = activity.getUserphone();
        String hint = "";
        if (!TextUtils.isEmpty(maskedAccount)) {
            inputView.setEnabled(false);
            // The first three and the characters from index 7 on are kept, so "12345678901" shows
            // as "123****8901". The stored value must have at least seven characters for
            // substring(7).
            hint = maskedAccount.substring(0, 3) + "****" + maskedAccount.substring(7);
        }
        inputView.setText(hint);
        inputView.setHint(R.string.mzw_sdk_input_your_phone);
        inputView.setWidgetMargin(25);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mzw_sdk_id_findpwd_phone_button_next:
            String input = inputView.getText().toString();
            if (StringUtils.isEmpty(input)) {
                showToast(R.string.tip_null_phone);
            } else {
                // While the field still holds the masked text, it contains "**", so the full
                // stored number is sent rather than the asterisks. Any other input is sent as
                // typed.
                String maskedPhone = input.contains("**") ? maskedAccount : input;
                // Flag "1" marks the phone step; the account step sends "0" through the same call.
                UcenterFacade.updateNickname(activity, maskedPhone, "1", this);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onStart(String action) {
        // Paired with hidenLoadingDialog in onFinish for every action.
        showLoadingDialog();
    }

    @Override
    public void onCancel(String action) {
    }

    @Override
    public void onFinish(String action) {
        hidenLoadingDialog();
    }

    @Override
    public void onSuccess(String action, Bundle bundle) {
        if (action.equals("UCENTER_GETUID_USERNAME")) {
            if (bundle != null) {
            }
        }
    }

    @Override
    public void onFailure(String action, String errorCode, String msg) {
        // Any failure shows the server's message as a toast.
        showToast(msg);
    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the fragment framework adds the returned view to its container.
        return inflater.inflate(R.layout.mzw_sdk_fragment_find_pwd_masked_phone, container, false);
    }

}
