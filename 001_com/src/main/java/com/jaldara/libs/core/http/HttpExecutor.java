package com.jaldara.libs.core.http;

public interface HttpExecutor {
	<T> HttpResult<T> execute(ApiRequest<T> request);
}
