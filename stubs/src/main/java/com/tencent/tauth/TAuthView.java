// Stand-in for the Tencent Open API (old "tauth" QQ sign-in SDK): TAuthView, the SDK's browser
// sign-in and share screen. Only the members that its decompiled helper classes read are here;
// the QQ service is not reached, so nothing opens this screen.
package com.tencent.tauth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

public class TAuthView extends Activity {

	public ProgressDialog dialog;
	public Handler handler;
	public String mCallback, mAccessToken, openidString, from_cmd;
	public String cache_title, cache_share_url, cache_comment, cache_summary, cache_images, cache_type,
			cache_playurl, cache_source, cache_site, cache_client_id, cache_target;

	public void handleCallbackUrl(String url) {
	}

	public void finishAuth() {
		finish();
	}
}
