package com.jaldara.sdk.business.notice;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 公告页的WebViewClient：加载中、内容、错误三种状态，链接在本页内打开
 */
class NoticeWebViewClient extends WebViewClient {
    final NoticeActivity activity;
    private boolean loadFailed;

    NoticeWebViewClient(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadFailed = false;
        activity.showFirstLoading();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!loadFailed) {
            activity.showContentLayout();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadFailed = true;
        activity.showErrorLayout();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
