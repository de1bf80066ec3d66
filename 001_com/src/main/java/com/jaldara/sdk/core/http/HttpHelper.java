package com.jaldara.sdk.core.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

/**
 * HttpHelper helps to create requests such as {@link #sendWithHandler},
 * {@link #sendGetRequest}, {@link #sendPostRequest} and
 * {@link #sendSecurePost}.
 * 
 */

public class HttpHelper {
	
	private static AsyncHttpClient httpClient;
    private static PendingRequest lastRequest = null;
    static String lastResponse = "";
    
    static {
    	httpClient = new AsyncHttpClient();
    	httpClient.setTimeout(10000);
    }
	
    public static void retryLastRequest() {
        if (lastRequest != null) {
        	User user = AccountManager.getCurrentUser();
    		if (user != null) {
    			lastRequest.getParams().put("token", user.getAccesstoken());
    			lastRequest.getParams().put("accesstoken", user.getAccesstoken());
    			switch (lastRequest.getRequestType()) {
    			case 1:
    				sendGetRequest(lastRequest.getUrl(), lastRequest.getParams(), (JsonHttpResponseHandler) lastRequest.getResponseHandler());
    				break;
    			case 2:
    				sendPostRequest(lastRequest.getUrl(), lastRequest.getParams(), (JsonHttpResponseHandler) lastRequest.getResponseHandler());
    				break;
                	
    			case 3:
    				sendPostRetry(lastRequest.getUrl(), lastRequest.getParams(), (JsonHttpResponseHandler) lastRequest.getResponseHandler());
                    break;
    			case 4:
    				sendSecurePost(lastRequest.getUrl(), lastRequest.getParams(), (JsonHttpResponseHandler) lastRequest.getResponseHandler());
    				break;
                    	
    			case 5:
    				sendWithHandler(lastRequest.getUrl(), lastRequest.getParams(), lastRequest.getResponseHandler());
    				break;
    			default:
    				break;
    			}
    		}
    	}
    }
    
	public static void cancelRequests(Context context)
	{
		httpClient.cancelRequests(context,true);
	}

	public static void afterAutoLogin(Context context) {
		retryLastRequest();
	}

	public static void request(Context context, TextHttpResponseHandler handler, boolean retry) {
		requestInit(handler, retry);
	}

	public static void send(Context context, TextHttpResponseHandler handler, boolean retry) {
		requestInit(handler, retry);
	}

	public static void sendInitRequest(Context context, TextHttpResponseHandler handler, boolean retry) {
		requestInit(handler, retry);
	}

	public static void execute(Context context, TextHttpResponseHandler handler, boolean retry) {
		requestInit(handler, retry);
	}

	public static void requestInit(TextHttpResponseHandler handler, boolean retry) {
        RequestParams params = new RequestParams();
        TextHttpResponseHandler responseHandler = new RetryAwareResponseHandler(handler, retry);
        sendRaw(ApiUrls.initUrl, params, responseHandler);
    }
	
	/**
     * Sends a request with raw response handler
     * 
     * @param url
     *            The url of the request
     * @param params
     *            The RequestParams of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void sendRaw(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
    	httpClient.get(url, responseHandler);
    }
    
    /**
     * Sends a signed request with the given response handler
     * 
     * @param url
     *            The url of the request
     * @param params
     *            The RequestParams of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void sendWithHandler(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    	lastRequest = new PendingRequest(url, params, responseHandler, 5);
        signParams(url, params, lastResponse);
    	httpClient.post(url, params, responseHandler);
    }
    
    /**
     * Sends a signed request with a JSON response handler
     * 
     * @param url
     *            The url of the request
     * @param params
     *            The RequestParams of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void sendGetRequest(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	get(null, url, params, responseHandler);
    }

    public static void request(Context context, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	get(context, url, params, responseHandler);
    }

    public static void request(AsyncHttpClient client, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	signParams(url, params, lastResponse);
    	client.get(url, params, responseHandler);
    }

    public static void get(Context context, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	if(!"login_auto".equals(params.getUrlParams().get("act")))
    		lastRequest = new PendingRequest(url, params, responseHandler, 1);
    	signParams(url, params, lastResponse);
        httpClient.get(context, url, params, responseHandler);
    }
    
    /**
     * 为请求签名
     * @param url
     * @param params
     * @param cacheStr
     */
    public static void signParams(String url,RequestParams params, String cacheStr){
    	params.put("key", "");
    	params.put("key", SignUtils.buildSignature(url, params.getUrlParams(), cacheStr));
    }
    
    /**
     * Sends a request with a JSON response handler
     * 
     * @param url
     *            The url of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void requestWithHandler(String url, JsonHttpResponseHandler responseHandler) {
    	httpClient.get(url, responseHandler);
    }
    
    /**
     * Sends a signed request with encrypted parameters and a JSON response handler
     * 
     * @param url
     *            The url of the request
     * @param params
     *            The RequestParams of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void sendPostRequest(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	RequestParams plain = new RequestParams(params.getUrlParams());
    	SignUtils.encryptParams(params.getUrlParams());
    	if(!"login_auto".equals(plain.getUrlParams().get("act")))
    		lastRequest = new PendingRequest(url, plain, responseHandler, 2);
    	signParams(url, params, lastResponse);
        httpClient.get(url, params, responseHandler);
    }
    
    public static void sendPostRetry(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	post(null, url, params, responseHandler);
    }

    public static void post(Context context, String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	if(!"login_auto".equals(params.getUrlParams().get("act")))
    		lastRequest = new PendingRequest(url, params, responseHandler, 3);
    	signParams(url, params, lastResponse);
        httpClient.post(context, url, params, responseHandler);
    }
    
    /**
     * Sends a post request with encrypted parameters and a JSON response handler
     * @param url 
     *            The url of the request
     * @param params
     *            The RequestParams of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void sendSecurePost(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	RequestParams plain = new RequestParams(params.getUrlParams());
    	SignUtils.encryptParams(params.getUrlParams());
    	if(!"login_auto".equals(plain.getUrlParams().get("act")))
    		lastRequest = new PendingRequest(url, plain, responseHandler, 4);
    	signParams(url, params, lastResponse);
        httpClient.post(url, params, responseHandler);
    }
}
