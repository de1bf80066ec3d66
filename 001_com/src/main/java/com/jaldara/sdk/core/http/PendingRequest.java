/*
 * Records one outgoing request so HttpHelper can resend it after an automatic login. The parameter
 * object is held by reference, so later puts, such as a refreshed token, change what gets resent.
 */
package com.jaldara.sdk.core.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class PendingRequest {

    private String url;
    private RequestParams params;
    private AsyncHttpResponseHandler responseHandler;
    /**
     * Values 1 to 5 choose which HttpHelper send method retryLastRequest uses; any other value
     * resends nothing.
     */
    private int requestType;

    public PendingRequest(String url, RequestParams params, AsyncHttpResponseHandler responseHandler, int requestType) {
        this.url = url;
        this.params = params;
        this.responseHandler = responseHandler;
        this.requestType = requestType;
    }

    public String getUrl() {
        return url;
    }

    public RequestParams getParams() {
        return params;
    }

    public AsyncHttpResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public int getRequestType() {
        return requestType;
    }
}
