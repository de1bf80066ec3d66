// Stand-in for the Sina Weibo Android SDK 2.x: Weibo (OAuth2 entry).
// Weibo sign-in is an outside service that is not reached: authorize reports a cancel, or, for the
// account a test's own call has set (uid, screenName), the authorization (token and uid).
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;

public class Weibo {

	/** the signed-in Weibo account: null (the default) = the user cancels */
	public static String uid, screenName;

	private static Weibo instance;

	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	public void authorize(Context context, WeiboAuthListener listener) {
		if (uid == null) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("access_token", "wb" + uid);
		values.putString("expires_in", "3600");
		values.putString("uid", uid);
		listener.onComplete(values);
	}
}
