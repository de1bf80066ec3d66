/*
 * Keeps link navigation inside the same web view and drives BaseWebActivity's loading, error and
 * content panels through its error field, where -1 means no error.
 */
package com.jaldara.sdk.general.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebClient extends WebViewClient{
	final BaseWebActivity activity;	
	
    WebClient(BaseWebActivity activity) {  
        this.activity = activity;  
    }  
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.showFirstLoading();
		activity.error =-1;
		view.loadUrl(url);
		return true;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showErrorLayout();
		activity.error = errorCode;
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hiddenFirstLoading();
		// Content is shown only if no error arrived since the page started; for example, a failure
		// with code -6 leaves error at -6, so only the loading panel is hidden.
		if (activity.error==-1) {
			activity.showContentLayout();
		}
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.showFirstLoading();
		activity.error =-1;
		super.onPageStarted(view, url, favicon);
	}
}
