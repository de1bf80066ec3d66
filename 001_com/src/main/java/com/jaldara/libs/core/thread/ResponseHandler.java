package com.jaldara.libs.core.thread;

import com.jaldara.libs.core.thread.data.ResponseData;

import java.util.HashMap;

public interface ResponseHandler {

	/**
	 * Receives response data together with the response headers as a name-to-value map.
	 */
	void handle(ResponseData responseData, HashMap<String, String> responseHeaders);
}
