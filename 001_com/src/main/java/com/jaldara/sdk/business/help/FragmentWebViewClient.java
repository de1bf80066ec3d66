package com.jaldara.sdk.business.help;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the fragment's loading, content and error layouts.
 */
class FragmentWebViewClient extends WebViewClient {
  final CommonHelpFragment fragment;

  FragmentWebViewClient(CommonHelpFragment paramCommonHelpActivity) {
    this.fragment = paramCommonHelpActivity;
  }

  public void onPageFinished(WebView paramWebView, String paramString) {
    // Content is shown only while error is still -1 for this page.
    if (this.fragment.error == -1)
      this.fragment.showContentLayout();
    // isInit makes this run only once per fragment instance.
    if (!this.fragment.isInit) {
      this.fragment.onPause();
      this.fragment.onResume();
      this.fragment.isInit = true;
    }
    super.onPageFinished(paramWebView, paramString);
  }

  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
    this.fragment.showFirstLoading();
    this.fragment.error = -1;
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }

  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
    this.fragment.showErrorLayout();
    this.fragment.error = paramInt;
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
  }

  /**
   * Keeps navigation inside the WebView and resets the error state.
   */
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    this.fragment.showFirstLoading();
    this.fragment.error = -1;
    paramWebView.loadUrl(paramString);
    return true;
  }
}
