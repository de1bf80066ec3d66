// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): TencentOpenAPI2.
// QQ sign-in is an outside service that is not reached here: logIn opens no browser, so no
// "com.tencent.auth.BROWSER" result ever arrives.
package com.tencent.tauth;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.http.Callback;

public class TencentOpenAPI2 {

	public static void logIn(Context context, String openid, String scope, String clientId, String target,
			String callback, String pf, String extra) {
	}

	/** share to QZone: the QQ service is not reached, the callback gets a failure */
	public static void sendStore(Context context, String accessToken, String appId, String openId, String target,
			Bundle params, Callback callback, String fromCmd) {
		callback.onFail(-1, "QQ service not available");
	}
}
