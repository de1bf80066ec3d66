/*
 * Maps the keyboard's Done action on the ordinary registration screen to a click on its register
 * button, so submitting from the keyboard runs the button's handler.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class RegistOrdinaryEnterListener implements OnEditorActionListener {

    final RegistOrdinaryActivity activity;

    RegistOrdinaryEnterListener(RegistOrdinaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The return value is whatever performClick reports; for any other action this
            // listener returns false.
            return activity.mzw_sdk_id_ordreg_btn.performClick();
        }
        return false;
    }

}
