/*
 * On the login form, the keyboard's Next key in the account field moves focus to the password
 * field.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Advances focus to the password field.
 */
class UsernameNextEditorListener implements TextView.OnEditorActionListener {
    final LoginFragment fragment;

    UsernameNextEditorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.passwordEdit.requestEditTextFocus();
            // Consumes the action, so the default focus search does not pick another view.
            return true;
        }
        return false;
    }
}
