package com.jaldara.sdk.core.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 不签名、不计入重发的简单POST请求。
 */
public class HttpUtils {

	private static AsyncHttpClient httpClient = new AsyncHttpClient();

	public static void post(Context context, String url, RequestParams params, final Callback<String> callback) {
		httpClient.post(context, url, params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				callback.onResult(1, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				callback.onResult(0, responseString);
			}
		});
	}
}
