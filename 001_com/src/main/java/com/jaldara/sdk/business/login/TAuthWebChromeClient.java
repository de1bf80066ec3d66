/*
 * WebChromeClient created with a TAuthView; its title callback only passes through to the base
 * WebChromeClient behaviour.
 */
package com.jaldara.sdk.business.login;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.tauth.TAuthView;

class TAuthWebChromeClient extends WebChromeClient {

    final TAuthView view;

    TAuthWebChromeClient(TAuthView view) {
        super();
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
