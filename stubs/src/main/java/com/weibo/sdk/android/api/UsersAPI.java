// Stand-in for the Sina Weibo Android SDK 2.x: users API.
// The Weibo service is not reached: show reports an error to its listener.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

public class UsersAPI {

	public UsersAPI(Oauth2AccessToken accessToken) {
	}

	public void show(long uid, RequestListener listener) {
		listener.onError(new WeiboException("Weibo service not available"));
	}
}
