package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link of the policy page inside its WebView.
 */
class PolicyWebViewClient extends WebViewClient {

	PolicyWebViewClient(Activity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
