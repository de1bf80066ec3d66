/*
 * Editor-action listener for a RegisterThirdActivity field: the keyboard's Next action clicks the
 * third-login bind button and consumes the event, and other actions return false so default editor
 * handling runs.
 */
package com.jaldara.sdk.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ThirdLoginBindListener implements TextView.OnEditorActionListener{

        final RegisterThirdActivity activity;

        ThirdLoginBindListener(RegisterThirdActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                activity.mzw_sdk_id_thirdlogin_bindbtn.performClick();
                return true;
            }
            return false;
        }

}
