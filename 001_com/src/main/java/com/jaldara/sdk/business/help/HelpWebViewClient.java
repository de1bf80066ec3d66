/*
 * Drives CommonHelpActivity's loading, content and error layouts from WebView page events. It
 * shares the activity's error and isInit fields, and a value of -1 in error means the current load
 * has not failed.
 */
package com.jaldara.sdk.business.help;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {
  final CommonHelpActivity activity;

  HelpWebViewClient(CommonHelpActivity activity) {
    this.activity = activity;
  }

  public void onPageFinished(WebView view, String url) {
    // The content shows only if no error arrived since the page started. For example, after
    // onReceivedError stores WebViewClient.ERROR_HOST_LOOKUP, the error layout stays.
    if (this.activity.error == -1)
      this.activity.showContentLayout();
    // Runs on the first finished page only, because isInit is then set to true.
    if (!this.activity.isInit) {
      this.activity.onPause();
      this.activity.onResume();
      this.activity.isInit = true;
    }
    super.onPageFinished(view, url);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    this.activity.showFirstLoading();
    this.activity.error = -1;
    super.onPageStarted(view, url, favicon);
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    this.activity.showErrorLayout();
    this.activity.error = errorCode;
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    this.activity.showFirstLoading();
    this.activity.error = -1;
    // Links open in this same WebView, and returning true tells it the load is handled here.
    view.loadUrl(url);
    return true;
  }
}
