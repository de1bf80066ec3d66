package com.jaldara.sdk.core.http;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.h;

public class PendingRequest {

    private String url;
    private RequestParams params;
    private h responseHandler;
    private int requestType;

    public PendingRequest(String url, RequestParams params, h responseHandler, int requestType) {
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

    public h getResponseHandler() {
        return responseHandler;
    }

    public int getRequestType() {
        return requestType;
    }
}
