/*
 * Toggles the quick registration password field between visible and masked text on each click. It
 * swaps the field's eye drawable to match and keeps the caret at the end of the text.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.jaldara.sdk.R;

class RegistQuickShowPwdListener implements OnClickListener {

    final RegistQuickFragment fragment;

    /**
     * Starts false, so the first click reveals the password. The state belongs to this listener
     * instance, not to the fragment.
     */
    boolean passwordVisible;

    /**
     * The field whose input type is switched; the drawable, by contrast, is set on the fragment's
     * password field wrapper.
     */
    private final EditText editText;

    RegistQuickShowPwdListener(RegistQuickFragment fragment, EditText et) {
        this.fragment = fragment;
        this.editText = et;
        this.passwordVisible = false;
    }

    @Override
    public void onClick(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment.mzw_sdk_id_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            fragment.mzw_sdk_id_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
        }
        // Changing the input type can move the caret, so it is put back after the last character;
        // for "abc" the selection goes to 3.
        editText.setSelection(editText.getText().toString().length());
    }

}
