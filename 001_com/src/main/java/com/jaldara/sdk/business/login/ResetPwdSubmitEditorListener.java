/*
 * On the reset-password screen, the keyboard's Done key triggers the reset button, as if it had
 * been tapped.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Clicks the reset button when the done action is sent.
 */
class ResetPwdSubmitEditorListener implements TextView.OnEditorActionListener {
    final FindPwdResetPwdActivity activity;

    ResetPwdSubmitEditorListener(FindPwdResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Returns whether a click listener ran; other actions return false so default handling
            // continues.
            return activity.mzw_sdk_id_findpwd_resetpwd_button_reset.performClick();
        }
        return false;
    }
}
