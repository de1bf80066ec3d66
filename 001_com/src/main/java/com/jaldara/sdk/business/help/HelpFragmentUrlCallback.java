/*
 * Receives the help-URL response for CommonHelpFragment and uses SignUtils to sign the shared
 * parameter map with it. It stores the resulting URL in the fragment's url field and calls
 * initView so the WebView loads it.
 */
package com.jaldara.sdk.business.help;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.SignUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class HelpFragmentUrlCallback extends TextHttpResponseHandler {
  final CommonHelpFragment fragment;
  final Map params;

  HelpFragmentUrlCallback(CommonHelpFragment fragment, Map params) {
    this.fragment = fragment;
    this.params = params;
  }

  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
  }

  public void onSuccess(int statusCode, Header[] headers, String responseString) {
    // "key" is present with an empty value while the signature is computed, and the signature then
    // replaces it.
    this.params.put("key", "");
    String sign = SignUtils.buildSignature(AppConfig.signUrl, this.params, responseString);
    this.params.put("key", sign);
    StringBuilder signedUrl = new StringBuilder(AppConfig.signUrl + "?");
    try {
      signedUrl.append(SignUtils.buildQueryString(this.params)).append("&key=").append(sign);
    } catch (Exception e) {
    }
    // A trailing "&" is dropped before the URL is stored.
    if (signedUrl.toString().endsWith("&"))
      signedUrl.deleteCharAt(signedUrl.length() - 1);
    this.fragment.url = signedUrl.toString();
    this.fragment.initView();
  }
}
