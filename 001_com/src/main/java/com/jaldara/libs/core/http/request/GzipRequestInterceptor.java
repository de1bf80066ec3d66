/*
 * Adds an Accept-Encoding: gzip header to every outgoing request, replacing any existing one, so
 * servers may compress responses.
 */
package com.jaldara.libs.core.http.request;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class GzipRequestInterceptor implements HttpRequestInterceptor {

	@Override
	public void process(HttpRequest request, HttpContext context) {
		request.setHeader("Accept-Encoding", "gzip");
	}

}
