/*
 * Click listener for the password field's icon that flips the field between masked and visible
 * text and swaps the icon to match. passwordVisible starts false, which matches the masked input
 * type that PhoneLoginFragment.initView sets.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;

import com.jaldara.sdk.R;

class PasswordToggleListener implements View.OnClickListener {

    final PhoneLoginFragment fragment;

    boolean passwordVisible;

    PasswordToggleListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
        passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            fragment.passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment.passwordInput.setDrawable(R.drawable.mzw_sdk_invisiblepassword);
        } else {
            fragment.passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.passwordInput.setDrawable(R.drawable.mzw_sdk_displaypassword);
        }
        // Puts the cursor back at the end of the current text after the input-type change, so
        // typing continues after the last character.
        fragment.passwordInput.getEditText().setSelection(fragment.passwordInput.getEditText().getText().toString().length());
    }

}
