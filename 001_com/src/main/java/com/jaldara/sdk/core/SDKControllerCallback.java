/*
 * Wraps any object that has a public onResult(int, Object) method and calls that method by
 * reflection, so the host can pass an object of its own type. Failures during lookup or invocation
 * are printed and dropped.
 */
package com.jaldara.sdk.core;

import java.lang.reflect.Method;

/**
 * 通过反射调用外部回调对象的onResult(int, Object)
 *
 */
public class SDKControllerCallback {

	private Object mCallback;
	
	

	public SDKControllerCallback(Object callback) {
		this.mCallback = callback;
	}

	public void onResult(int resultCode, Object data) {
		try {
			// getMethod finds only public methods, and the parameters must be exactly int and
			// Object; a null callback throws here and is caught below.
			Method method = mCallback.getClass().getMethod("onResult", int.class, Object.class);
			method.invoke(mCallback, resultCode, data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
}
