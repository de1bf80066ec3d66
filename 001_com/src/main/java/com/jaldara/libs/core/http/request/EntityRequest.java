/*
 * Returns the raw response entity without reading it, together with the status code and headers,
 * so the caller must consume the body stream itself. The request is built as a GET with no
 * parameters.
 */
package com.jaldara.libs.core.http.request;

import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import com.jaldara.libs.core.http.HttpResult;

public class EntityRequest extends BaseRequest<HttpEntity> {

	public EntityRequest(String url) {
		super(url);
	}

	@Override
	public HttpResult<HttpEntity> parseResponse(HttpResponse httpResponse) {
		HttpResult<HttpEntity> rst = new HttpResult<HttpEntity>();
		rst.setData(httpResponse.getEntity());
		rst.setStatusCode(httpResponse.getStatusLine().getStatusCode());
		Header[] httpHeaders = httpResponse.getAllHeaders();
		HashMap<String, String> headers = new HashMap<String, String>();
		if (httpHeaders != null) {
			Header header = null;
			for (int i = 0; i < httpHeaders.length; i++) {
				header = httpHeaders[i];
				// A repeated header name keeps only its last value.
				headers.put(header.getName(), String.valueOf(header.getValue()));
			}
		}
		rst.setHeaders(headers);

		return rst;
	}

}
