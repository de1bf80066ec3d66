// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): TencentOpenAPI.
// The QQ service is not reached: a request answers only for the signed-in account a test's own
// call has set (openId, nickName) and the token TencentOpenAPI2.logIn handed out for it; every
// other request reports a failure to its callback.
package com.tencent.tauth;

import com.tencent.tauth.bean.OpenId;
import com.tencent.tauth.bean.UserInfo;
import com.tencent.tauth.http.Callback;

public class TencentOpenAPI {

	/** the signed-in QQ account: null (the default) = nobody signs in */
	public static String openId, nickName;

	public static void openid(String accessToken, Callback callback) {
		if (openId != null && accessToken.equals("qq" + openId))
			callback.onSuccess(new OpenId(openId));
		else
			callback.onFail(-1, "QQ service not available");
	}

	public static void userInfo(String accessToken, String appId, String openId, Callback callback) {
		if (openId != null && openId.equals(TencentOpenAPI.openId) && accessToken.equals("qq" + openId))
			callback.onSuccess(new UserInfo(nickName, null));
		else
			callback.onFail(-1, "QQ service not available");
	}
}
