/*
 * Builds a signed payment URL from the text the server returns and passes it to an HttpCallback.
 * The caller's parameter map is kept and changed in place: a key entry is set and then replaced by
 * the computed signature. The query string is then appended to ApiUrls.payUrl. Any HTTP failure is
 * reported under the same PAY_TOWAPURL tag with an empty code and a fixed network-error message.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.SignUtils;
import com.jaldara.sdk.manager.pay.constants.PayConstants;

import java.util.HashMap;

import org.apache.http.Header;

/**
 * Turns a text response into a signed payment URL and hands it to the callback as "url" under
 * PAY_TOWAPURL.
 */
class SubmitOrderHandler extends TextHttpResponseHandler {

    final PayServiceImpl owner;

    private final HttpCallback callback;

    /**
     * The map is shared with the caller, and onSuccess writes into it, so the caller sees the
     * signature afterwards.
     */
    private final HashMap params;

    SubmitOrderHandler(PayServiceImpl owner, HashMap params, HttpCallback callback) {
        super();
        this.owner = owner;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
        callback.onFailure("PAY_TOWAPURL", "", "网络连接异常");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Sign the parameters with the response, then append the signature to the URL
        params.put(PayConstants.KEY, "");
        // The signature is computed over the URL, the parameters and the raw response text. It is
        // then written back into the map, replacing the entry set just before.
        String key = SignUtils.buildSignature(ApiUrls.payUrl, params, responseString);
        params.put(PayConstants.KEY, key);
        StringBuilder sb = new StringBuilder(ApiUrls.payUrl + "?");
        try {
            // If buildQueryString throws, nothing is appended, so the URL is just payUrl followed
            // by "?".
            sb.append(SignUtils.buildQueryString(params)).append("&key=")
                    .append(key);
        } catch (Exception e) {
        }
        // Only one trailing '&' is removed. Repeated ones would remain.
        if (sb.toString().endsWith("&")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String url = sb.toString();
        Bundle b = new Bundle();
        b.putString("url", url);
        callback.onSuccess("PAY_TOWAPURL", b);
    }

}
