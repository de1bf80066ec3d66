/*
 * Editor-action handler for the card pay input screen that sends focus to the card password field
 * when the keyboard's next action fires.
 */
package com.jaldara.sdk.business.pay;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CardPayEditorActionListener implements TextView.OnEditorActionListener {
    final CardPayInputActivity activity;

    CardPayEditorActionListener(CardPayInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // "下一项"时把焦点移到卡密输入框
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.mzw_sdk_id_cardpay_cardpwd.requestEditTextFocus();
            // Returning true consumes the next action so the keyboard's default focus move does
            // not also run; every other action returns false and keeps default handling.
            return true;
        }
        return false;
    }
}
