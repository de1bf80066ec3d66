package com.jaldara.sdk.core.http;

import java.util.Map;

/**
 * loopj的RequestParams，可取出要签名、加密的参数表。
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

	public RequestParams() {
		super();
	}

	public RequestParams(Map<String, String> source) {
		super(source);
	}

	public Map<String, String> getUrlParams() {
		return urlParams;
	}
}
