/*
 * Handler that manages the TAuthView's progress dialog by message code. Code 0 hides the dialog
 * and clears the field, and any other code creates the dialog if needed and shows it.
 */
package com.jaldara.sdk.business.login;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.tauth.TAuthView;

class TAuthHandler extends Handler {

    final TAuthView view;

    TAuthHandler(TAuthView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (view.dialog != null && view.dialog.isShowing()) {
                    view.dialog.dismiss();
                    // Clearing the field makes the next show request build a new dialog.
                    view.dialog = null;
                }
                break;

            default:
                if (view.dialog == null) {
                    view.dialog = new ProgressDialog(view);
                    view.dialog.setMessage("请求中,请稍候...");
                }

                // Showing is skipped while the view is finishing or the dialog is already showing,
                // and an exception from show is logged instead of propagating.
                if (!view.isFinishing() && !view.dialog.isShowing()) {
                    try {
                        view.dialog.show();
                    } catch (Exception e) {
                        Log.d("tauthdemo", "activity is finished.");
                    }
                }
                break;
        }
    }

}
