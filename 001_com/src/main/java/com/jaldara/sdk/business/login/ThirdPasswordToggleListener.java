/*
 * Click listener for the third-login password field's icon. Each click flips passwordVisible,
 * switches the field between a visible and a masked input type, and swaps the icon to match. The
 * flag starts false, which corresponds to the masked state.
 */
package com.jaldara.sdk.business.login;

import android.text.InputType;
import android.view.View;

import com.jaldara.sdk.R;

class ThirdPasswordToggleListener implements View.OnClickListener {

        final RegisterThirdActivity activity;

        boolean passwordVisible;

        ThirdPasswordToggleListener(RegisterThirdActivity activity) {
            this.activity = activity;
            passwordVisible = false;
        }

        @Override
        public void onClick(View v) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                activity.mzw_sdk_id_thirdlogin_pwd_bet.getEditText().setInputType(
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                activity.mzw_sdk_id_thirdlogin_pwd_bet.setDrawable(R.drawable.mzw_sdk_invisiblepassword);
            } else {
                activity.mzw_sdk_id_thirdlogin_pwd_bet.getEditText().setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                activity.mzw_sdk_id_thirdlogin_pwd_bet.setDrawable(R.drawable.mzw_sdk_displaypassword);
            }
            // After the type change the cursor is placed at the end of the text; for an
            // 8-character password, setSelection(8) puts it after the last character.
            activity.mzw_sdk_id_thirdlogin_pwd_bet.getEditText().setSelection(
                    activity.mzw_sdk_id_thirdlogin_pwd_bet.getEditText().getText().toString().length());
        }

}
