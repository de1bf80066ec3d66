/*
 * Toggles the new-password field on the email password-retrieval screen between visible and masked
 * text on each click. It swaps the eye drawable and keeps the caret at the end.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.jaldara.sdk.R;

class RetrievePwdEmailShowPwdListener implements OnClickListener {

    final LoginRetrievePwdEmailActivity activity;

    /**
     * Begins false, so the first click reveals the password; the state is held per listener
     * instance.
     */
    boolean passwordVisible;

    private final EditText editText;

    RetrievePwdEmailShowPwdListener(LoginRetrievePwdEmailActivity activity, EditText et) {
        this.activity = activity;
        this.editText = et;
        this.passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.mNewPwdBet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            activity.mNewPwdBet.setDrawable(R.drawable.olsdk_see_pwd_selector);
        }
        // Restores the caret after the last character once the input type changes; for "secret"
        // the selection becomes 6.
        editText.setSelection(editText.getText().toString().length());
    }

}
