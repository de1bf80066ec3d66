/*
 * Starts password recovery by email in a titled dialog. initView fills the input with the
 * "useremail" extra. Pressing confirm with non-blank input calls UcenterFacade.queryStatus with
 * the text, and this activity gets the result as the HttpCallback. For the
 * "UCENTER_MODIFYPWD_GETEMAILCODE" tag, the callbacks show a loading dialog and block the button
 * while the request runs. A failure shows the error as a toast, and a success opens
 * FindPwdResetPwdActivity. Closing the title reports a cancelled login.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * <p>通过邮箱找回密码</p>
 */
public class FindPwdByEmailActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {
    @ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn, clickMethod = "onClick") private Button mzw_sdk_id_findpwd_secret_phone_confirm_btn;
    @ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_phone) private BlockEditText mzw_sdk_id_findpwd_secret_phone;

    private String useremail;

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn:
                // The blank check trims, so input of only spaces counts as empty, but
                // sendEmailCode passes the untrimmed text.
                if (mzw_sdk_id_findpwd_secret_phone.getText().toString().trim().length() == 0) {
                    showToast(R.string.mzw_sdk_id_findpwd_secret_phone_input);
                } else {
                    sendEmailCode();
                } break;
        }
    }

    private void sendEmailCode() {
        //send
        UcenterFacade.queryStatus(this, mzw_sdk_id_findpwd_secret_phone.getText().toString(), this);
    }

    @Override public void initView() {
        setTitle(getString(R.string.mzw_sdk_id_findpwd_by_email));
        // getStringExtra returns null when the extra is missing, and the input then starts empty.
        useremail = getIntent().getStringExtra("useremail");
        mzw_sdk_id_findpwd_secret_phone.setText(useremail);
        mzw_sdk_id_findpwd_secret_phone.setHint(R.string.mzw_sdk_id_findpwd_secret_phone_tips);
        mzw_sdk_id_findpwd_secret_phone.setWidgetMargin(25);

    }

    @Override public void setView() {
        TAG = FindPwdByEmailActivity.class.getSimpleName();
        setContentLayout(R.layout.mzw_sdk_id_dialog_activity_find_pwd_by_email);
        super.setView();
    }

    @Override public void onSuccess(String action, Bundle bundle) {
        if (action.equals("UCENTER_MODIFYPWD_GETEMAILCODE")) {
            // The success toast inserts the entered address into a format string resource.
            showToast(String.format(getContext().getResources().getString(R.string.mzw_sdk_id_new_reward_msg_reget_code_success), mzw_sdk_id_findpwd_secret_phone.getText().toString()));
            // "uid" comes from the response bundle's "msg" entry, and "userphone" carries the
            // address typed into the input.
            startActivity(new Intent(this, FindPwdResetPwdActivity.class)
                    .putExtra("uid",bundle.getString("msg")).putExtra("userphone", mzw_sdk_id_findpwd_secret_phone.getText().toString()));
        }

    }

    @Override public void onFailure(String action, String errCode, String errMessage) {
        // Callbacks with any other tag are ignored here and in the other handlers.
        if (action.equals("UCENTER_MODIFYPWD_GETEMAILCODE")) {
            showToast(errMessage);
        }
    }

    @Override public void onStart(String tag) {
        if (tag.equals("UCENTER_MODIFYPWD_GETEMAILCODE")) {
            showLoadingDialog(R.string.mzw_sdk_id_submit_loading);
            // The button stays unclickable until onFinish for the same tag, so a second tap cannot
            // send a duplicate request.
            mzw_sdk_id_findpwd_secret_phone_confirm_btn.setClickable(false);
        }
    }

    @Override public void onFinish(String tag) {
        if (tag.equals("UCENTER_MODIFYPWD_GETEMAILCODE")) {
            hidenLoadingDialog();
            mzw_sdk_id_findpwd_secret_phone_confirm_btn.setClickable(true);
        }
    }

    @Override public void onCancel(String tag) {

    }

    @Override public void titleClose() {
        // Listeners hear of the cancel before super closes the dialog.
        ResultNotifier.notifyLoginCancelled();
        super.titleClose();
    }
}
