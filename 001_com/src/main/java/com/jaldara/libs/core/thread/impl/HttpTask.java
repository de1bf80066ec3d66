package com.jaldara.libs.core.thread.impl;

import com.jaldara.libs.core.http.HttpResult;
import com.jaldara.libs.core.http.request.ByteArrayRequest;
import com.jaldara.libs.core.http.request.HttpClientHolder;
import com.jaldara.libs.core.thread.Task;

/**
 * 在线程池里用HttpClientHolder执行TaskRequest, 把响应内容和响应头交给请求的handler.
 */
public class HttpTask extends Task<TaskRequest, Long, Void> {

	public HttpTask() {
		this(3, "mzw_http");
	}

	protected HttpTask(int poolSize, String poolKey) {
		super(poolSize, poolKey);
	}

	@Override
	protected Void doInBackground(TaskRequest... params) throws Exception {
		TaskRequest request = params[0];
		HttpResult<byte[]> result = HttpClientHolder.getInstance().execute(
				new ByteArrayRequest(request.type, request.url, request.params, null));
		request.responseBytes = result.getData();
		request.handler.onResponse(request, result.getHeaders());
		return null;
	}
}
