/*
 * First step of password recovery: the user enters an account name. The field is prefilled from
 * the host activity and locked when that value is non-empty. Next validates that the field is
 * non-empty and sends the input through UcenterFacade with flag "0", passing this fragment as the
 * HttpCallback. That callback drives the loading dialog and shows server errors. initView must run
 * after the fragment is attached, because it reads the username from the host activity.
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
 * 第一步，输入用户名
 */
public class FindPwdAccountFragment extends BaseFragment implements View.OnClickListener, HttpCallback {

    /** 首步的输入框 */
    private BlockEditText      inputView;
    /** 首步确认按钮 */
    private Button             submitButton;
    /** 所在的Activity */
    private FindPwdBySecretActivity activity;
    /** 用户名 */
    private String             username = "";

    public static FindPwdAccountFragment newInstance() {
        return new FindPwdAccountFragment();
    }

    @Override
    public void initView() {
        inputView = (BlockEditText) findView(R.id.mzw_sdk_id_findpwd_account);
        submitButton = (Button) findView(R.id.mzw_sdk_id_findpwd_button_next);
        submitButton.setOnClickListener(this);
        // The host must be a FindPwdBySecretActivity, or this cast throws ClassCastException.
        activity = (FindPwdBySecretActivity) getActivity();
        username = activity.getUsername();
        inputView.setText(username);
        inputView.setHint(R.string.mzw_sdk_input_your_account);
        inputView.setWidgetMargin(25);
        // A known username cannot be edited, so the request always uses the value the activity
        // supplied.
        if (!TextUtils.isEmpty(username)) {
            inputView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mzw_sdk_id_findpwd_button_next:
            String input = inputView.getText().toString();
            // An empty field shows a toast and sends no request.
            if (StringUtils.isEmpty(input)) {
                showToast(R.string.tip_null_but_need);
            } else {
                // Flag "0" marks this request as the account step; the masked-phone step sends "1"
                // through the same call.
                UcenterFacade.updateNickname(activity, input, "0", this);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onStart(String action) {
        // Shown for every action this fragment starts, and hidden again in onFinish.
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
    public void onSuccess(String action, Bundle data) {
        if (action.equals("UCENTER_GETUID_USERNAME")) {
            if (data != null) {
            }
        }
    }

    @Override
    public void onFailure(String action, String errorCode, String msg) {
        // The server's message is shown as is, whatever the action or error code.
        showToast(msg);

    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.mzw_sdk_fragment_find_pwd_account, container, false);
    }

}
