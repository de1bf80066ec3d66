/*
 * Runnable posted by QQShareCallback on failure; it hands the error message to TDebug.msg along
 * with the view's application context.
 */
package com.jaldara.sdk.business.login;

class ShareTokenRunnable implements Runnable {

    final QQShareCallback parent;

    final String msg;

    ShareTokenRunnable(QQShareCallback parent, String msg) {
        this.parent = parent;
        this.msg = msg;
    }

    @Override
    public void run() {
        com.tencent.tauth.http.TDebug.msg(msg, parent.view.getApplicationContext());
    }

}
