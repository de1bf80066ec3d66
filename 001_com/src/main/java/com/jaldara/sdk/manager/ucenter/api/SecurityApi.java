package com.jaldara.sdk.manager.ucenter.api;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;

/**
 * Login-screen, activation-code and real-name calls, kept apart from the account binding calls in
 * UcenterApi. Results arrive only through the HttpCallback.
 */
public interface SecurityApi {
	/**
	 * 验证用户名是否可用
	 * 
	 * @param context
	 * @param username
	 * @param callback
	 */
	void checkUser(Context context, String username, HttpCallback callback);

	/**
	 * 获取登录界面信息
	 * 
	 * @param context
	 * @param callback
	 */
	void getLoginInfo(Context context, HttpCallback callback);

	/**
	 * 检测激活码是否有效
	 * 
	 * @param context
	 * @param code
	 * @param callback
	 */
	void checkUserCode(Context context, String code, HttpCallback callback);

	/**
	 * 获取公告海报
	 * 
	 * @param context
	 * @param callback
	 */
	void getNotice(Context context, HttpCallback callback);

	/**
	 * 验证实名信息
	 * 
	 * @param context
	 * @param uid
	 * @param idnum
	 * @param truename
	 * @param callback
	 */
	void verifyIdentity(Context context, String uid, String idnum,
			String truename, HttpCallback callback);

	/**
	 * 获取联运图标
	 * 
	 * @param context
	 * @param callback
	 */
	void getIconInfo(Context context, String termarker, HttpCallback callback);

	/**
	 * 确认激活码
	 * 
	 * @param context
	 * @param code
	 * @param callback
	 */
	void confirmCode(Context context, String code, String type,
			HttpCallback callback);

	/**
	 * 检查主帐号是否验证通过
	 * 
	 * @param context
	 * @param type
	 *            版本状态
	 * @param accessToken
	 * @param uid
	 * @param callback
	 */
	void getAuthName(Context context, String type, String accessToken, String uid,
			HttpCallback callback);
}
