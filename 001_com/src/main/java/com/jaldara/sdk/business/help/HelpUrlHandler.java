/*
 * Signs the help-page parameters using the text body of a successful HTTP response, then builds a
 * URL from AppConfig.signUrl, the query string and the signature. It stores that URL on the
 * fragment and calls its initView. Failure callbacks do nothing.
 */
package com.jaldara.sdk.business.help;

import com.loopj.android.http.TextHttpResponseHandler;
import com.jaldara.sdk.core.http.SignUtils;
import com.jaldara.sdk.core.config.AppConfig;

import java.util.Map;

import org.apache.http.Header;

class HelpUrlHandler extends TextHttpResponseHandler {
    final HelpFragment fragment;

    HelpUrlHandler(HelpFragment fragment, Map params) {
        super();
        this.fragment = fragment;
        this.params = params;
    }

    private final Map params;

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        params.put("key", "");
        // The response body is passed to the signature builder along with the base URL and the
        // current parameter map.
        String key = SignUtils.buildSignature(AppConfig.signUrl, params, response);
        params.put("key", key);
        StringBuilder sb = new StringBuilder(AppConfig.signUrl + "?");
        String params = null;
        try {
            params = SignUtils.buildQueryString(this.params);
            sb.append(params).append("&key=")
                    .append(key);
        } catch (Exception ex) {
        }
        if (sb.toString().endsWith("&")) {
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        // The URL is assigned before initView runs, so that call sees the new value.
        fragment.url = sb.toString();
        fragment.initView();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

    }
}
