/*
 * Turns the keyboard's Done action in a login text field into a click on the fragment's login
 * button, so Done takes the same path as tapping the button.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEnterListener implements TextView.OnEditorActionListener {

    final LoginFragment fragment;

    LoginEnterListener(LoginFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns the result of performClick, which is true when a click listener was attached and
        // ran; any other action returns false so the editor's default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return fragment.loginButton.performClick();
        }
        return false;
    }
}
