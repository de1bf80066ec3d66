/*
 * On the reset-password screen, the keyboard's Next key moves focus to the verification code
 * field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Advances focus to the verification code field.
 */
class ResetPwdCodeEditorListener implements TextView.OnEditorActionListener {
    final FindPwdResetPwdActivity activity;

    ResetPwdCodeEditorListener(FindPwdResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_findpwd_resetpwd_blockedit_code.requestEditTextFocus();
            // Returning true consumes the action, replacing the default focus search.
            return true;
        }
        return false;
    }
}
