/*
 * On the quick registration screen, moves focus to the verification-code field when the keyboard's
 * Next action fires in the field this listener is attached to.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RegistQuickCodeEnterListener implements OnEditorActionListener {

    final RegistQuickFragment fragment;

    RegistQuickCodeEnterListener(RegistQuickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Next is consumed by returning true after the focus request; every other action returns
        // false for default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.mzw_sdk_id_register_code_bet.requestEditTextFocus();
            return true;
        }
        return false;
    }

}
