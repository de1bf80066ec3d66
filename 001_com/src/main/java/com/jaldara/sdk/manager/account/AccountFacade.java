/*
 * Static entry point for account operations: every method forwards its arguments unchanged to one
 * shared AccountApiImpl, so callers never create or hold an API object themselves. Network results
 * arrive through the supplied HttpCallback, while init, saveUser, reset and release report nothing
 * back. Several facade names differ from the implementation methods they reach, so follow the
 * target call when tracing behaviour.
 */
package com.jaldara.sdk.manager.account;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.api.AccountApi;
import com.jaldara.sdk.manager.account.api.impl.AccountApiImpl;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

public class AccountFacade {

	/**
	 * One implementation is created when the class loads and is shared by all callers and threads,
	 * so replacing it changes every facade method at once.
	 */
	private static AccountApi impl = new AccountApiImpl();

	/**
	 * 自动登录
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		// Despite its name, init performs the automatic login from whatever the implementation has
		// stored, with no callback to report the outcome.
		impl.autoLogin(context);
	}

	/**
	 * 登录
	 * 
	 * @param context
	 * @param type
	 * @param name
	 * @param pwd
	 * @param requestCallback
	 */
	public static void login(Context context, int type, String name,
			String pwd, HttpCallback requestCallback) {
		impl.login(context, type, name, pwd, requestCallback);
	}

	/**
	 * 注册
	 * 
	 * @param context
	 * @param type
	 * @param name
	 * @param pwd
	 * @param openId
	 * @param requestCallback
	 */
	public static void register(Context context, int type, String name,
			String pwd, String openId, HttpCallback requestCallback) {
		impl.register(context, type, name, pwd, openId, requestCallback);
	}

	/**
	 * 用户自动登录接口
	 * 
	 * @param context
	 * @param userData
	 * @param requestCallback
	 */
	public static void autoLogin(Context context, UserData userData,
			HttpCallback requestCallback) {
		impl.autoLoginWithData(context, userData, requestCallback);
	}

	/**
	 * 获取验证码
	 * 
	 * @param context
	 * @param number
	 * @param requestCallback
	 */
	public static void requestVerifyCode(Context context, String number,
			HttpCallback requestCallback) {
		// Requesting a verify code goes through checkUser on the implementation.
		impl.checkUser(context, number, requestCallback);
	}

	/**
	 * 换帐号登陆
	 * 
	 * @param context
	 * @param name
	 * @param pwd
	 * @param requestCallback
	 */
	public static void loginByName(Context context, String name, String pwd,
			HttpCallback requestCallback) {
		// Account switching is delegated to rename.
		impl.rename(context, name, pwd, requestCallback);
	}

	/**
	 * 注册手机
	 * 
	 * @param context
	 * @param number
	 * @param pwd
	 * @param code
	 * @param callback
	 */
	public static void registerPhone(Context context, String number,
			String pwd, String code, HttpCallback callback) {
		impl.fastRegister(context, number, pwd, code, callback);
	}

	/**
	 * 保存用户信息
	 * 
	 * @param user
	 */
	public static void saveUser(User user) {
		impl.saveUser(user);
	}

	/**
	 * 清除用户信息
	 * 
	 * @param context
	 */
	public static void reset(Context context) {
		impl.logout(context);
	}

	/**
	 * 绑定手机
	 * 
	 * @param context
	 * @param number
	 * @param pwd
	 * @param clearAccount
	 * @param callback
	 */
	public static void registerPhoneFast(Context context, String number,
			String pwd, String clearAccount, HttpCallback callback) {
		impl.rebindPhone(context, number, pwd, clearAccount, callback);
	}

	/**
	 * 注销所有已登录用户
	 */
	public static void release(Context context) {
		impl.clearUserData(context);
	}

}
