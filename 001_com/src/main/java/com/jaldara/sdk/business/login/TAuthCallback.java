package com.jaldara.sdk.business.login;

/**
 * Both outcomes dismiss the dialog if it is showing and then close the activity.
 */
class TAuthCallback implements com.tencent.tauth.http.d {

    final TAuthView view;

    TAuthCallback(TAuthView view) {
        this.view = view;
    }

    @Override
    public void a(int ret, String msg) {
        if (view.dialog != null && view.dialog.isShowing()) {
            view.dialog.dismiss();
        }
        // The ret and msg values are not used; the activity closes either way.
        view.finish();
    }

    @Override
    public void a(Object args) {
        if (view.dialog != null && view.dialog.isShowing()) {
            view.dialog.dismiss();
        }
        view.finish();
    }

}
