/*
 * Editor-action listener for the password field: the keyboard's Next action moves focus to the
 * verification-code field and consumes the event, and any other action returns false so default
 * handling runs.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {

    final PhoneLoginFragment fragment;

    DoneActionListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.codeInput.requestEditTextFocus();
            return true;
        }
        return false;
    }

}
