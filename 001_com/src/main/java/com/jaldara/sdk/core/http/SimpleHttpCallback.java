/*
 * Gives no-op bodies for all five HttpCallback methods, so a subclass only needs to override the
 * events it cares about.
 */
package com.jaldara.sdk.core.http;

import android.os.Bundle;

/**
 * The HttpCallback implementation with Empty implementations of all
 * callbacks.
 * 
 */
public class SimpleHttpCallback implements HttpCallback {

	@Override
	public void onStart(String requestType) {

	}

	@Override
	public void onSuccess(String requestType, Bundle data) {

	}

	@Override
	public void onFailure(String requestType, String errorCode, String errorMsg) {
	}

	@Override
	public void onCancel(String requestType) {

	}

	@Override
	public void onFinish(String requestType) {
	}
}
