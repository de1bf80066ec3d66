/*
 * Turns account results into SDK callbacks and toasts. On success it passes the user's game token
 * to the callback registered under -2, closes all SDK pages and starts the token heartbeat. On
 * failure it shows a toast chosen by the result code, and for code 109 it also calls doLoginThird.
 * Both paths do nothing once the activity is finishing.
 */
package com.jaldara.sdk.login.listener.impl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.libs.function.account.listener.BaseAccountListener;
import com.jaldara.libs.function.account.listener.info.AccountInfo;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.core.SDKControllerCallback;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.login.utils.HeartBeat;

public class SimpleAccountListener extends BaseAccountListener {

	protected Activity mContext;

	protected SDKControllerCallback callBack;

	public SimpleAccountListener(Activity context) {
		// This may be null when no callback is registered, and onComplete checks for that.
		this.callBack = MzwSDKController.getCallback(-2);
		this.mContext = context;
	}

	@Override
	public void onComplete(Bundle values) {
		if (!mContext.isFinishing()) {
			// The bundle must hold a User under "user"; its game token is reported with code 1.
			User user = (User) values.getSerializable("user");
			if (callBack != null) {
				callBack.onResult(1, user.getGametoken());
			}
			PageUtils.closeAll();
			HeartBeat.userBeat(mContext);
		}
	}

	@Override
	public void onException(Bundle values) {
		if (!mContext.isFinishing()) {
			final Result result = (Result) values.getSerializable("result");

			// NONENETWORK and NORMAL both show the no-network toast.
			if (result.getCode() == Result.NONENETWORK
					|| result.getCode() == Result.NORMAL) {
				// runOnUiThread shows the toast on the UI thread, whatever thread delivered the
				// result.
				mContext.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mContext,
								R.string.olsdk_login_none_network_toast_text,
								Toast.LENGTH_LONG).show();
					}
				});

			} else if (result.getCode() == Result.HTTPTIMEOUT) {
				mContext.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mContext,
								R.string.olsdk_login_timeout_toast_text,
								Toast.LENGTH_LONG).show();
					}
				});
			} else {
				// 第三方账号需要注册
				if (result.getCode() == 109) {
					// The bundle carries the info's fromId, its openId as "token" and its userName
					// as "name". The error toast is still shown after doLoginThird returns.
					Bundle bundle = new Bundle();
					AccountInfo info = (AccountInfo) values
							.getSerializable("info");
					bundle.putInt("fromId", info.getFromId());
					bundle.putString("token", info.getOpenId());
					bundle.putString("name", info.getUserName());
					doLoginThird(bundle);
				}
				mContext.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mContext.getApplicationContext(),
								result.getErrmsg(), Toast.LENGTH_LONG).show();
					}
				});

			}
		}
	}

	/**
	 * This is the hook for code 109 and is empty here; DialogLoginAccountListener overrides it to
	 * open the registration page.
	 */
	protected void doLoginThird(Bundle bundle) {
	}

}
