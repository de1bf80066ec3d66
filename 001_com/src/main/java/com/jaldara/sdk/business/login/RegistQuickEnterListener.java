/*
 * Treats the keyboard's Done action on the quick registration screen as a tap on its register
 * button, so the keyboard submits through the same handler.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RegistQuickEnterListener implements OnEditorActionListener {

    final RegistQuickFragment fragment;

    RegistQuickEnterListener(RegistQuickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Reports the click result for Done and false for everything else, leaving other
            // actions to the editor.
            return fragment.mzw_sdk_id_register_btn.performClick();
        }
        return false;
    }

}
