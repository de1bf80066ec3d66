/*
 * Shows or hides the new password on the reset screen each time it is clicked, and swaps the
 * field's icon to match.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.jaldara.sdk.R;

/**
 * Toggles the visibility for the password field.
 */
class PasswordVisibilityClickListener implements View.OnClickListener {
    final FindPwdResetPwdActivity activity;
    final EditText passwordEdit;

    /**
     * Starts false, matching the field's masked input type; each click flips it.
     */
    boolean passwordVisible;

    PasswordVisibilityClickListener(FindPwdResetPwdActivity activity, EditText passwordEdit) {
        this.activity = activity;
        this.passwordEdit = passwordEdit;
        passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            // Switches the field's input type to visible-password and shows the checked icon.
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setDrawable(R.drawable.mzw_sdk_login_blockedit_password_checked);
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setDrawable(R.drawable.mzw_sdk_login_blockedit_password_unchecked);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }
}
