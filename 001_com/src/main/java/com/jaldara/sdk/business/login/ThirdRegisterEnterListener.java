/*
 * On the third-party registration screen, the keyboard's Next action clicks the bind button,
 * submitting from the keyboard.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class ThirdRegisterEnterListener implements OnEditorActionListener {

    final RegisterThirdActivity activity;

    ThirdRegisterEnterListener(RegisterThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Next always returns true, whether or not the click found a listener; other actions
        // return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_thirdlogin_bindbtn.performClick();
            return true;
        }
        return false;
    }

}
