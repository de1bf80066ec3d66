// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): TencentOpenAPI2.
// QQ sign-in is an outside service that is not reached: logIn opens no browser; it answers at once
// with the browser's "com.tencent.auth.BROWSER" result, which carries an access token only for the
// account a test's own call has set (TencentOpenAPI.openId), else the user's refusal.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.http.Callback;

public class TencentOpenAPI2 {

	public static void logIn(Context context, String openid, String scope, String clientId, String target,
			String callback, String pf, String extra) {
		Intent result = new Intent("com.tencent.auth.BROWSER");
		if (TencentOpenAPI.openId == null)
			result.putExtra("error", "access_denied");
		else
			result.putExtra("access_token", "qq" + TencentOpenAPI.openId);
		context.sendBroadcast(result);
	}

	/** share to QZone: the QQ service is not reached, the callback gets a failure */
	public static void sendStore(Context context, String accessToken, String appId, String openId, String target,
			Bundle params, Callback callback, String fromCmd) {
		callback.onFail(-1, "QQ service not available");
	}
}
