/*
 * Lets the keyboard's Done key on the password field submit the login form by clicking the
 * fragment's login button.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Fires the submit action when the password field sends an action.
 */
class PasswordSubmitEditorListener implements TextView.OnEditorActionListener {
    final LoginFragment fragment;

    PasswordSubmitEditorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Returns true only if the button ran a click listener. Other actions return false, so
            // default handling continues.
            return fragment.loginButton.performClick();
        }
        return false;
    }
}
