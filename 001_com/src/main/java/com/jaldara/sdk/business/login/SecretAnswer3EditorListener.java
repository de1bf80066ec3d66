/*
 * On the secret-answer screen, the keyboard's Next key moves focus to the third answer field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Advances focus to the third secret answer field.
 */
class SecretAnswer3EditorListener implements TextView.OnEditorActionListener {
    final FindPwdBySecretConfirmAnswerActivity activity;

    SecretAnswer3EditorListener(FindPwdBySecretConfirmAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_findpwd_secret_answer_3.requestEditTextFocus();
            // Consumes the action, so the default Next focus search does not also run.
            return true;
        }
        return false;
    }
}
