/*
 * Callback receiving a TaskRequest with its response headers by name.
 */
package com.jaldara.libs.core.thread;

import com.jaldara.libs.core.thread.impl.TaskRequest;

import java.util.HashMap;

public interface ResponseHandler {

	void onResponse(TaskRequest request, HashMap<String, String> responseHeaders);
}
