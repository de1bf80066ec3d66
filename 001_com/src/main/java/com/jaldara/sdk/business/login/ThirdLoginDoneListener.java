/*
 * Editor-action listener for RegisterThirdActivity: the keyboard's Next action moves focus to the
 * third-login password field and consumes the event, and any other action returns false, leaving
 * default handling in place.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ThirdLoginDoneListener implements TextView.OnEditorActionListener {

    final RegisterThirdActivity activity;

    ThirdLoginDoneListener(RegisterThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_thirdlogin_pwd_bet.requestEditTextFocus();
            return true;
        }
        return false;
    }

}
