// Stand-in for the Sina Weibo Android SDK 2.x: users API.
// The Weibo service is not reached: show answers only for the signed-in account a test's own call
// has set (Weibo.uid, Weibo.screenName); for any other uid it reports an error to its listener.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

public class UsersAPI {

	public UsersAPI(Oauth2AccessToken accessToken) {
	}

	public void show(long uid, RequestListener listener) {
		if (!String.valueOf(uid).equals(Weibo.uid)) {
			listener.onError(new WeiboException("Weibo service not available"));
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("id", uid).put("screen_name", Weibo.screenName).toString());
		} catch (Exception e) {
			listener.onError(new WeiboException(e.getMessage()));
		}
	}
}
