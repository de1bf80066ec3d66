package com.jaldara.sdk.core.http;

import android.os.Bundle;

/**
 * HttpCallback is an interface which defines the callback methods of an
 * asynchronous request.
 * 
 */
public interface HttpCallback{
    /**
     * @param requestType The type of the request
     * @param data The bundle of the returning data
     */
    public void onSuccess(String requestType, Bundle data);

    /**
     * @param tag The tag of the request
     * @param code The error code
     * @param msg The error message
     */
    public void onFailure(String tag, String code, String msg);

    /**
     * @param requestType The type of the request
     */
    public void onCancel(String requestType);

    /**
     * @param requestType The type of the request
     */
    public void onStart(String requestType);
    /**
     * @param requestType The type of the request
     */
    public void onFinish(String requestType);
}
