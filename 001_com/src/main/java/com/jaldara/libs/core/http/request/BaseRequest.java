/*
 * Holds the URL, method code, parameters, headers and callback that HttpClientHolder reads to
 * build a request, and keeps the Apache request it is handed so the call can be aborted.
 * Subclasses supply only parseResponse.
 */
package com.jaldara.libs.core.http.request;

import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;

import com.jaldara.libs.core.http.ApiRequest;
import com.jaldara.libs.core.http.RequestCallback;

public abstract class BaseRequest<T> implements ApiRequest<T> {

	private String url;
	private Map<String, Object> params;
	private RequestCallback listener;
	private Map<String, String> headers;
	private boolean aborted;
	private int method;
	/**
	 * Set by HttpClientHolder right before sending; while it is null, abort does nothing.
	 */
	private HttpUriRequest request;
 

	public BaseRequest(String url) {
		// method 1 is GET
		this(1, url, null, null);
	}

	/**
	 * HttpClientHolder sends method 1 as GET and 2 as POST and throws HttpError for any other
	 * value; null headers are skipped when the request is sent.
	 */
	public BaseRequest(int method, String url, Map<String, Object> params, Map<String, String> headers) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.headers = headers;
	}

	@Override
	public String getUrl() {
		return this.url;
	}

	public void setListener(RequestCallback listener) {
		this.listener = listener;
	}

	@Override
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	@Override
	public void setRequest(HttpUriRequest request) {
		this.request = request;
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return method;
	}

 

	@Override
	public boolean isAborted() {
		return aborted;
	}

 
	@Override
	public void abort() {
		if (request != null) {
			request.abort();
		}
	}

	@Override
	public RequestCallback getListener() {
		return this.listener;
	}

}
