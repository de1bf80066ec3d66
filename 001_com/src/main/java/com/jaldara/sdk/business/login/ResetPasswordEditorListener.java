/*
 * On the secret-answer screen, the keyboard's Next key submits the form by clicking the
 * reset-password button, instead of moving focus.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Clicks the reset password button when the next action is sent.
 */
class ResetPasswordEditorListener implements TextView.OnEditorActionListener {
    final FindPwdBySecretConfirmAnswerActivity activity;

    ResetPasswordEditorListener(FindPwdBySecretConfirmAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_findpwd_reset_password_btn.performClick();
            // Returning true consumes the action, so focus does not move as well.
            return true;
        }
        return false;
    }
}
