/*
 * On the ordinary registration screen, sends focus to the password field when the keyboard's Next
 * action fires in the field this listener is attached to.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RegistOrdinaryPwdEnterListener implements OnEditorActionListener {

    final RegistOrdinaryActivity activity;

    RegistOrdinaryPwdEnterListener(RegistOrdinaryActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Next is handled, and it reports true so the default focus move is skipped; other
        // actions return false.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_ordreg_pwd_bet.requestEditTextFocus();
            return true;
        }
        return false;
    }
}
