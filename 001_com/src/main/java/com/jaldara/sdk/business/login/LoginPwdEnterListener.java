/*
 * Moves focus to the fragment's password field when the keyboard's Next action fires in the field
 * this listener is attached to.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginPwdEnterListener implements TextView.OnEditorActionListener {

    final LoginFragment fragment;

    LoginPwdEnterListener(LoginFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks Next as handled, so the editor's own focus search does not run;
        // other action ids return false.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.passwordEdit.requestEditTextFocus();
            return true;
        }
        return false;
    }
}
