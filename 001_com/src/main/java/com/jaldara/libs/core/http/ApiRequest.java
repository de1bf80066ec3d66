package com.jaldara.libs.core.http;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * 由HttpExecutor执行的请求. method 1为GET, 2为POST.
 */
public interface ApiRequest<T> {
	String getUrl();

	void setHeaders(Map<String, String> headers);

	void setRequest(HttpUriRequest request);

	Map<String, Object> getParams();

	Map<String, String> getHeaders();

	int getMethod();

	boolean isAborted();

	void abort();

	RequestCallback getListener();

	HttpResult<T> parseResponse(HttpResponse httpResponse) throws IOException;
}
