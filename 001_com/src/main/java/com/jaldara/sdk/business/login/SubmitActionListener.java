/*
 * Editor-action listener for the verification-code field: the keyboard's Done action presses the
 * submit button and returns whether a click listener ran, so registration takes the same path as a
 * tap.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitActionListener implements TextView.OnEditorActionListener {

    final PhoneLoginFragment fragment;

    SubmitActionListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return fragment.submitButton.performClick();
        }
        return false;
    }

}
