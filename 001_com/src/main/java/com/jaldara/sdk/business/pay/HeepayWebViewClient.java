/*
 * Routes URLs for the payment web page of HeepayWeiXinActivity; the other callbacks only defer to
 * WebViewClient. Wallet-app schemes are handed to an external app. A success-notify URL triggers
 * an order query only when finishFlag is set, and a PayResult.aspx URL triggers a query but still
 * loads.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.R;

class HeepayWebViewClient extends WebViewClient {
    final HeepayWeiXinActivity activity;

    HeepayWebViewClient(HeepayWeiXinActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The scheme test comes first, so such a URL is never checked for the success markers. The
        // bare "qq" prefix matches any URL whose text begins with those letters.
        if (url.startsWith("weixin:") || url.startsWith("alipayqr:") || url.startsWith("alipays:") || url.startsWith("qq") || url.startsWith("mqqapi:")) {
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                this.activity.showToast(R.string.mzw_sdk_wallet_app_missing);
                this.activity.finish();
            }
            return true;
        } else if (url.contains("type=successnotify")) {
            if (this.activity.finishFlag) {
                PayManager.queryHeepayOrder(this.activity, this.activity.heeepaytype, this.activity.mOrder.getOrderid(), this.activity);
            }
            // The success URL is never loaded in the web view, whether or not a query ran.
            return true;
        } else {
            if (url.contains("PayResult.aspx")) {
                PayManager.queryHeepayOrder(this.activity, this.activity.heeepaytype, this.activity.mOrder.getOrderid(), this.activity);
            }
            // The default returns false, so the web view loads this URL as usual.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
