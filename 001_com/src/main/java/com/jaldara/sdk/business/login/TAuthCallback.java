/*
 * Callback that closes the TAuthView: on failure and on success alike it dismisses the progress
 * dialog if one is showing and then finishes the view, ignoring the result value and error
 * details.
 */
package com.jaldara.sdk.business.login;

import com.tencent.tauth.TAuthView;

class TAuthCallback implements com.tencent.tauth.http.Callback {

    final TAuthView view;

    TAuthCallback(TAuthView view) {
        this.view = view;
    }

    @Override
    public void onFail(int ret, String msg) {
        if (view.dialog != null && view.dialog.isShowing()) {
            view.dialog.dismiss();
        }
        view.finish();
    }

    @Override
    public void onSuccess(Object args) {
        if (view.dialog != null && view.dialog.isShowing()) {
            view.dialog.dismiss();
        }
        view.finish();
    }

}
