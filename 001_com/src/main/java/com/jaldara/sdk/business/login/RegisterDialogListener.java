/*
 * Handles the cancel button of the bind dialog. It closes the dialog, then broadcasts startflag 9
 * with the fragment's phone number as userphone on the com.jaldara.startactivity action, limited
 * to this app's package.
 */
package com.jaldara.sdk.business.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class RegisterDialogListener implements android.view.View.OnClickListener {

    final PhoneLoginFragment fragment;

    final AlertDialog dialog;

    RegisterDialogListener(PhoneLoginFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("startflag", "9");
        intent.putExtra("userphone", fragment.phoneNumber);
        intent.setAction("com.jaldara.startactivity");
        intent.setPackage(fragment.activity.getPackageName());
        fragment.activity.sendBroadcast(intent);
    }

}
