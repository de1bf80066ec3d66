package com.jaldara.sdk.core.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a;
import com.loopj.android.http.al;
import com.loopj.android.http.h;
import com.loopj.android.http.q;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

/**
 * HttpHelper helps to create requests such as {@link #sendWithHandler},
 * {@link #sendGetRequest}, {@link #sendPostRequest} and
 * {@link #sendSecurePost}.
 * 
 */

public class HttpHelper {
	
	private static a httpClient;
    private static PendingRequest lastRequest = null;
    static String lastResponse = "";
    
    static {
    	httpClient = new a();
    	httpClient.a(10000);
    }
	
    public static void retryLastRequest() {
        if (lastRequest != null) {
        	User user = AccountManager.getCurrentUser();
    		if (user != null) {
    			lastRequest.getParams().a("token", user.getAccesstoken());
    			lastRequest.getParams().a("accesstoken", user.getAccesstoken());
    			switch (lastRequest.getRequestType()) {
    			case 1:
    				sendGetRequest(lastRequest.getUrl(), lastRequest.getParams(), (q) lastRequest.getResponseHandler());
    				break;
    			case 2:
    				sendPostRequest(lastRequest.getUrl(), lastRequest.getParams(), (q) lastRequest.getResponseHandler());
    				break;
                	
    			case 3:
    				sendPostRetry(lastRequest.getUrl(), lastRequest.getParams(), (q) lastRequest.getResponseHandler());
                    break;
    			case 4:
    				sendSecurePost(lastRequest.getUrl(), lastRequest.getParams(), (q) lastRequest.getResponseHandler());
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
    
	public static void init(Context context)
	{
		httpClient.a(context,true);
	}

	public static void requestInit(al handler, boolean retry) {
        RequestParams params = new RequestParams();
        al responseHandler = new RetryAwareResponseHandler(handler, retry);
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
    public static void sendRaw(String url, RequestParams params, al responseHandler) {
    	httpClient.a(url, responseHandler);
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
    public static void sendWithHandler(String url, RequestParams params, h responseHandler) {
    	lastRequest = new PendingRequest(url, params, responseHandler, 5);
        signParams(url, params, lastResponse);
    	httpClient.c(url, params, responseHandler);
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
    public static void sendGetRequest(String url, RequestParams params, q responseHandler) {
    	if(!"login_auto".equals(params.a().get("act")))
    		lastRequest = new PendingRequest(url, params, responseHandler, 1);
    	signParams(url, params, lastResponse);
        httpClient.a(url, params, responseHandler);
    }
    
    /**
     * 为请求签名
     * @param url
     * @param params
     * @param cacheStr
     */
    public static void signParams(String url,RequestParams params, String cacheStr){
    	params.a("key", "");
    	params.a("key", SignUtils.buildSignature(url, params.a(), cacheStr));
    }
    
    /**
     * Sends a request with a JSON response handler
     * 
     * @param url
     *            The url of the request
     * @param responseHandler
     *            The response handler of the response
     */
    public static void requestWithHandler(String url, q responseHandler) {
    	httpClient.a(url, responseHandler);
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
    public static void sendPostRequest(String url, RequestParams params, q responseHandler) {
    	SignUtils.encryptParams(params.a());
    	if(!"login_auto".equals(params.a().get("act")))
    		lastRequest = new PendingRequest(url, params, responseHandler, 2);
    	signParams(url, params, lastResponse);
        httpClient.a(url, params, responseHandler);
    }
    
    public static void sendPostRetry(String url, RequestParams params, q responseHandler) {
    	if(!"login_auto".equals(params.a().get("act")))
    		lastRequest = new PendingRequest(url, params, responseHandler, 3);
    	signParams(url, params, lastResponse);
        httpClient.b(url, params, responseHandler);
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
    public static void sendSecurePost(String url, RequestParams params, q responseHandler) {
    	SignUtils.encryptParams(params.a());
    	if(!"login_auto".equals(params.a().get("act")))
    		lastRequest = new PendingRequest(url, params, responseHandler, 4);
    	signParams(url, params, lastResponse);
        httpClient.b(url, params, responseHandler);
    }
}
