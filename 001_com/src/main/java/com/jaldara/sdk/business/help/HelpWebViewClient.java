package com.jaldara.sdk.business.help;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Switches the activity between loading, content and error layouts as pages load.
 */
class HelpWebViewClient extends WebViewClient {
  final CommonHelpActivity activity;

  HelpWebViewClient(CommonHelpActivity paramCommonHelpActivity) {
    this.activity = paramCommonHelpActivity;
  }

  public void onPageFinished(WebView paramWebView, String paramString) {
    // The content layout is shown only if no error was recorded after the page started.
    if (this.activity.error == -1)
      this.activity.showContentLayout();
    // Runs once per activity: the pause/resume pair follows the first finished load, as the field
    // comment says.
    if (!this.activity.isInit) {
      this.activity.onPause();
      this.activity.onResume();
      this.activity.isInit = true;
    }
    super.onPageFinished(paramWebView, paramString);
  }

  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
    this.activity.showFirstLoading();
    this.activity.error = -1;
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }

  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
    this.activity.showErrorLayout();
    this.activity.error = paramInt;
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
  }

  /**
   * Every link is loaded inside this WebView and the loading state is reset.
   */
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    this.activity.showFirstLoading();
    this.activity.error = -1;
    paramWebView.loadUrl(paramString);
    return true;
  }
}
