/*
 * Toggles the quick-registration password between hidden and visible text. The flag is held in
 * this listener, so a new listener instance starts hidden again. Each click flips the flag, then
 * sets the inner EditText's input type and the block's eye drawable to match.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;

import com.jaldara.sdk.R;

class QuickRegistPwdVisibilityListener implements View.OnClickListener {
    final RegistQuickFragment fragment;
    boolean passwordVisible;

    QuickRegistPwdVisibilityListener(RegistQuickFragment fragment) {
        this.fragment = fragment;
        // False matches the hidden state assumed on the first click.
        passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            fragment.mzw_sdk_id_register_pwd_bet.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment.mzw_sdk_id_register_pwd_bet.setDrawable(R.drawable.zm_eye_hl);
        } else {
            fragment.mzw_sdk_id_register_pwd_bet.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.mzw_sdk_id_register_pwd_bet.setDrawable(R.drawable.zm_eye_normal);
        }
        // Puts the cursor after the last character, for example at 5 for a 5-character entry, once
        // the input type has been switched.
        fragment.mzw_sdk_id_register_pwd_bet.getEditText().setSelection(fragment.mzw_sdk_id_register_pwd_bet.getEditText().getText().toString().length());
    }
}
