/*
 * Final step of the Tencent login. It turns the user-info result into a Bundle holding the
 * nickname, the getIcon_100 icon path and the openid carried over from the token step, then passes
 * it to the listener under "login".
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.os.Bundle;
import android.util.Log;

import com.jaldara.sdk.core.http.HttpCallback;

/**
 * 腾讯用户信息请求回调
 */
class TencentUserInfoHandler implements com.tencent.tauth.http.Callback {
	private HttpCallback listener;
	private String openId;

	public TencentUserInfoHandler(String openId,HttpCallback listener) {
		this.listener = listener;
		this.openId = openId;
	}

	@Override
	public void onFail(int code, String msg) {
		Log.e("tentcentAccount", msg);
		listener.onFailure("login", String.valueOf(code), msg);
	}

	@Override
	public void onSuccess(Object obj) {
		try {
			
			com.tencent.tauth.bean.UserInfo userInfoBean = (com.tencent.tauth.bean.UserInfo) obj;
			String userName = userInfoBean.getNickName();
			String iconPath = userInfoBean.getIcon_100();
			
			Bundle bundle = new Bundle();
			bundle.putString("userName", userName);
			bundle.putString("iconPath", iconPath);
			// The openid comes from the constructor because it is not read from the user-info
			// object.
			bundle.putString("openId", openId);
			listener.onSuccess("login", bundle);
			
		} catch (Throwable e) {
			// If obj is not a UserInfo, or any other error is thrown, it is only printed, and the
			// listener gets neither callback.
			e.printStackTrace();
		}
	}

}
