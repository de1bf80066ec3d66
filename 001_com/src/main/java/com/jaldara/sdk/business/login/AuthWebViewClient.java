/*
 * Watches the authorization WebView for a redirect to the TAuthView callback address. When it sees
 * one, it hands that URL to the view and ends the flow. It posts handler message 1 when a load
 * starts and 0 when a load stops, finishes or fails.
 */
package com.jaldara.sdk.business.login;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.tauth.TAuthView;

/**
 * 拦截回调地址，并控制加载进度的显示
 */
class AuthWebViewClient extends WebViewClient {

    final TAuthView authView;

    AuthWebViewClient(TAuthView authView) {
        this.authView = authView;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL matches only if it begins with mCallback plus "?". With mCallback "cb", "cb?x=1"
        // matches but "cb" alone does not. Returning true stops the WebView from loading the
        // callback page.
        if (url.startsWith(authView.mCallback + "?")) {
            authView.handleCallbackUrl(url);
            authView.handler.sendEmptyMessage(0);
            authView.finishAuth();
            return true;
        } else {
            authView.handler.sendEmptyMessage(1);
            return false;
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        authView.handler.sendEmptyMessage(1);
    }

    public void onPageFinished(WebView view, String url) {
        authView.handler.sendEmptyMessage(0);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        authView.handler.sendEmptyMessage(0);

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // On any certificate error the load is cancelled instead of allowed to continue.
        handler.cancel();
    }

}
