package com.jaldara.sdk.business.help;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the fragment's loading, content and error layouts from WebView page events.
 */
class HelpWebClient extends WebViewClient {
    final HelpFragment fragment;

    HelpWebClient(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links are loaded inside this WebView; returning true stops the system from handling
        // them.
        fragment.showFirstLoading();
        fragment.error = -1;
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The content is shown only when no error was recorded since the load started. Otherwise
        // the error layout set in onReceivedError stays visible. Both layouts hide the loading one.
        if (fragment.error == -1) {
            fragment.showContentLayout();
        }
        if (!fragment.isInit) {
            // On the first finished page, the fragment is paused and then resumed once, which also
            // calls onPause and onResume on the WebView.
            fragment.onPause();
            fragment.onResume();
            fragment.isInit = true;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.showFirstLoading();
        // The error state is cleared at the start of every load so that a previous failure does
        // not hide the new page.
        fragment.error = -1;
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        fragment.showErrorLayout();
        fragment.error = errorCode;
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
