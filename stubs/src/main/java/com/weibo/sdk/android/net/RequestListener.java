// Stand-in for the Sina Weibo Android SDK 2.x: API request listener.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

public interface RequestListener {

	void onComplete(String response);

	void onError(WeiboException e);
}
