/*
 * Reads the whole response body into a byte array and copies the status code and headers into an
 * HttpResult.
 */
package com.jaldara.libs.core.http.request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import com.jaldara.libs.core.http.HttpResult;
import com.jaldara.libs.core.http.HttpUtils;

public class ByteArrayRequest extends BaseRequest<byte[]>{

	
	public ByteArrayRequest(int method, String url, Map<String, Object> params, Map<String, String> headers) {
		super(method, url, params, headers);
	}

	@Override
	public HttpResult<byte[]> parseResponse(HttpResponse httpResponse) throws IOException {
		HttpResult<byte[]> rst = new HttpResult<byte[]>();
		rst.setStatusCode(httpResponse.getStatusLine().getStatusCode());
		HttpEntity httpEntity = httpResponse.getEntity();
		// With no entity the result's data stays unset, while status and headers are still filled
		// in.
		if (httpEntity != null) {
			rst.setData(HttpUtils.readBytes(httpEntity.getContent()));
		}
		Header[] httpHeaders = httpResponse.getAllHeaders();
		HashMap<String, String> headers = new HashMap<String, String>();
		if (httpHeaders != null) {
			Header header = null;
			for (int i = 0; i < httpHeaders.length; i++) {
				header = httpHeaders[i];
				// Headers are keyed by name, so for a repeated header such as two Set-Cookie lines
				// only the later value is kept.
				headers.put(header.getName(), String.valueOf(header.getValue()));
			}
		}
		rst.setHeaders(headers);
		return rst;
	}

}
