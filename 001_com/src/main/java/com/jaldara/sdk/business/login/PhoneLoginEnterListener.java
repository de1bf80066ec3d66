/*
 * Makes the keyboard's Done action in the phone login field click the phone login button, so
 * keyboard submission follows the button's click path.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class PhoneLoginEnterListener implements OnEditorActionListener {

    final PhoneLoginActivity activity;

    PhoneLoginEnterListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The click's result is returned; other actions return false and keep the default
            // editor behaviour.
            return activity.olsdk_login_phone_btn.performClick();
        }
        return false;
    }

}
