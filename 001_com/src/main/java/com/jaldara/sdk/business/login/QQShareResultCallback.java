/*
 * Receives the sendStore result and posts a success or failure toast to the TAuthView's UI thread,
 * reaching the view through the parent callback.
 */
package com.jaldara.sdk.business.login;

class QQShareResultCallback implements com.tencent.tauth.http.Callback {

    final QQShareCallback parent;

    QQShareResultCallback(QQShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(final int ret, final String msg) {
        parent.view.runOnUiThread(new ShareFailureToast(this, ret, msg));
    }

    @Override
    public void onSuccess(Object args) {
        parent.view.runOnUiThread(new ShareSuccessToast(this));
    }

}
