package com.jaldara.sdk.business.help;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.SignUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * Same signing flow as HelpUrlCallback, but the result goes into the fragment.
 */
class HelpFragmentUrlCallback extends TextHttpResponseHandler {
  final CommonHelpFragment fragment;
  final Map params;

  HelpFragmentUrlCallback(CommonHelpFragment paramCommonHelpActivity, Map paramMap) {
    this.fragment = paramCommonHelpActivity;
    this.params = paramMap;
  }

  /**
   * Failure does nothing; the fragment keeps its earlier url.
   */
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable) {
  }

  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString) {
    // Clearing "key" first keeps any old signature out of the signed input.
    this.params.put("key", "");
    String str1 = SignUtils.buildSignature(AppConfig.signUrl, this.params, paramString);
    this.params.put("key", str1);
    StringBuilder localStringBuilder = new StringBuilder(AppConfig.signUrl + "?");
    try {
      // If an exception is swallowed here, the URL ends at "signUrl?" with no query.
      localStringBuilder.append(SignUtils.buildQueryString(this.params)).append("&key=").append(str1);
    } catch (Exception localException) {
    }
    // Trims one trailing "&", e.g. "u?a=1&" becomes "u?a=1".
    if (localStringBuilder.toString().endsWith("&"))
      localStringBuilder.deleteCharAt(-1 + localStringBuilder.length());
    this.fragment.url = localStringBuilder.toString();
    this.fragment.initView();
  }
}
