/*
 * Wraps the init request's text handler. On success it stores the response body, which
 * HttpHelper.signParams uses as signing input. It then optionally replays the last recorded
 * request and forwards to the wrapped handler, which may be null.
 */
package com.jaldara.sdk.core.http;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class RetryAwareResponseHandler extends TextHttpResponseHandler {
	private final TextHttpResponseHandler wrappedHandler;
	private final boolean refreshSession;

	RetryAwareResponseHandler(TextHttpResponseHandler wrappedHandler,
			boolean refreshSession) {
		this.wrappedHandler = wrappedHandler;
		this.refreshSession = refreshSession;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable error) {
		if (wrappedHandler != null)
			wrappedHandler.onFailure(statusCode, headers, responseString, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		// Stored before the replay so that the resent request is signed with the new response.
		HttpHelper.lastResponse = responseString;
		if (refreshSession)
			HttpHelper.retryLastRequest();
		if (wrappedHandler != null)
			wrappedHandler.onSuccess(statusCode, headers, responseString);
	}
}
