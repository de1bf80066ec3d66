// Stand-in for the Sina Weibo Android SDK 2.x: API error.
package com.weibo.sdk.android;

public class WeiboException extends Exception {

	public WeiboException(String message) {
		super(message);
	}
}
