package com.jaldara.sdk.business.help;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.SignUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * Turns the request response into a signed help URL and hands it to the activity.
 */
class HelpUrlCallback extends TextHttpResponseHandler {
  final CommonHelpActivity activity;
  final Map params;

  HelpUrlCallback(CommonHelpActivity paramCommonHelpActivity, Map paramMap) {
    this.activity = paramCommonHelpActivity;
    this.params = paramMap;
  }

  /**
   * Failure is ignored, so url keeps its earlier value, which may be null.
   */
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable) {
  }

  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString) {
    // "key" is reset to empty before signing so that any earlier signature is not part of the
    // signed input.
    this.params.put("key", "");
    String str1 = SignUtils.buildSignature(AppConfig.signUrl, this.params, paramString);
    this.params.put("key", str1);
    StringBuilder localStringBuilder = new StringBuilder(AppConfig.signUrl + "?");
    try {
      // If buildQuery throws, the builder still holds only "signUrl?", and the trailing-character
      // check below does not remove the "?".
      localStringBuilder.append(SignUtils.buildQueryString(this.params)).append("&key=").append(str1);
    } catch (Exception localException) {
    }
    // Removes one trailing "&", e.g. "a?x=1&" becomes "a?x=1".
    if (localStringBuilder.toString().endsWith("&"))
      localStringBuilder.deleteCharAt(-1 + localStringBuilder.length());
    this.activity.url = localStringBuilder.toString();
    this.activity.initView();
  }
}
