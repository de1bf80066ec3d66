// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): TencentOpenAPI.
// The QQ service is not reached: every request reports a failure to its callback.
package com.tencent.tauth;

import com.tencent.tauth.http.Callback;

public class TencentOpenAPI {

	public static void openid(String accessToken, Callback callback) {
		callback.onFail(-1, "QQ service not available");
	}

	public static void userInfo(String accessToken, String appId, String openId, Callback callback) {
		callback.onFail(-1, "QQ service not available");
	}
}
