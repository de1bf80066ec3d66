package com.jaldara.sdk.manager.ucenter.api;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * Contract for the user-center account calls. Every method is asynchronous and reports only
 * through the given HttpCallback, so the caller must not expect a result on return.
 */
public interface UcenterApi {
	/**
	 * 添加新绑定
	 * 
	 * @param context
	 * @param params
	 * @param callback
	 */
	void addBind(Context context, Parmers params, HttpCallback callback);

	/**
	 * 找回密码获取问题
	 * 
	 * @param context
	 * @param uid
	 * @param callback
	 */
	void getSecurityQuestion(Context context, String uid, HttpCallback callback);

	/**
	 * 判断是否有绑定
	 * 
	 * @param context
	 * @param accessToken
	 * @param uid
	 * @param callback
	 */
	void checkBindSecurity(Context context, String accessToken, String uid, HttpCallback callback);

	/**
	 * 绑定新邮箱
	 * 
	 * @param context
	 * @param uid
	 * @param mail
	 * @param accessToken
	 * @param callback
	 */
	void bindNewEmail(Context context, String uid, String mail, String accessToken,
			HttpCallback callback);

	/**
	 * 验证新邮箱
	 * 
	 * @param context
	 * @param uid
	 * @param mail
	 * @param code
	 * @param accessToken
	 * @param callback
	 * 
	 */
	void verifyNewEmail(Context context, String uid, String mail, String code,
			String accessToken, HttpCallback callback);

	/**
	 * 替换绑定
	 * 
	 * @param context
	 * @param uid
	 * @param number
	 * @param verifyCode
	 * @param newNumber
	 * @param newVerifyCode
	 * @param accessToken
	 * @param callback
	 */
	void updateBindPhone(Context context, String uid, String number,
			String verifyCode, String newNumber, String newVerifyCode,
			String accessToken, HttpCallback callback);

	/**
	 * 解除绑定
	 * 
	 * @param context
	 * @param params
	 * @param callback
	 */
	void unbindSecurity(Context context, Parmers params, HttpCallback callback);

	/**
	 * 发送邮箱验证码
	 * 
	 * @param context
	 * @param mail
	 * @param callback
	 */
	void sendEmailResetCode(Context context, String mail, HttpCallback callback);

	/**
	 * 用户中心获取绑定信息
	 * 
	 * @param context
	 * @param accessToken
	 * @param uid
	 * @param callback
	 */
	void getBindInfo(Context context, String accessToken, String uid,
			HttpCallback callback);

	/**
	 * 解绑邮箱--验证验证码
	 * 
	 * @param context
	 * @param uid
	 * @param mail
	 * @param accessToken
	 */
	void unbindEmailCode(Context context, String uid, String mail,
			String accessToken, HttpCallback callback);

	/**
	 * 解绑邮箱
	 * 
	 * @param context
	 * @param uid
	 * @param mail
	 * @param code
	 * @param accessToken
	 * @param callback
	 */
	void unbindEmail(Context context, String uid, String mail, String code,
			String accessToken, HttpCallback callback);

	/**
	 * 验证答案
	 * 
	 * @param context
	 * @param params
	 * @param callback
	 */
	void verifyAnswer(Context context, Parmers params, HttpCallback callback);

	/**
	 * 查找密码 根据用户名找回密码
	 * 
	 * @param context
	 * @param username
	 * @param callback
	 */
	void findPasswordByName(Context context, String username,String type,
			HttpCallback callback);

	/**
	 * 重置密码
	 * 
	 * @param context
	 * @param uid
	 * @param oauthToken
	 * @param pwd
	 * @param callback
	 */
	void resetPassword(Context context, String uid, String oauthToken,
			String pwd, HttpCallback callback);

	/**
	 * 绑定新手机
	 * 
	 * @param context
	 * @param uid
	 * @param number
	 * @param verifyCode
	 * @param accessToken
	 * @param callback
	 */
	void bindNewPhone(Context context, String uid, String number,
			String verifyCode, String accessToken, HttpCallback callback);

	/**
	 * 修改密码
	 * 
	 * @param context
	 * @param params
	 * @param callback
	 */
	void updatePassword(Context context, Parmers params,
			HttpCallback callback);

	/**
	 * 获取绑定手机验证码
	 * 
	 * @param context
	 * @param uid
	 * @param number
	 * @param accessToken
	 * @param callback
	 */
	void sendBindPhoneCode(Context context, String uid, String number,
			String accessToken, HttpCallback callback);
	
	/**
	 * 获取解绑手机验证码 
	 * 
	 * @param context
	 * @param uid
	 * @param number
	 * @param accessToken
	 * @param callback
	 */
	void sendUnbindPhoneCode(Context context, String uid, String number,
			String accessToken, HttpCallback callback);

	/**
	 * 解除绑定手机
	 * 
	 * @param context
	 * @param uid
	 * @param number
	 * @param verifyCode
	 * @param accessToken
	 * @param callback
	 */
	void unbindPhone(Context context, String uid, String number,
			String verifyCode, String accessToken, HttpCallback callback);

	/**
	 * 游客修改密码
	 * 
	 * @param context
	 * @param params
	 * @param callback
	 */
	void editPassword(Context context, Parmers params,
			HttpCallback callback);

	/**
	 * 邮箱找回密码
	 * 
	 * @param context
	 * @param uid
	 * @param mail
	 * @param code
	 * @param pwd
	 * @param callback
	 */
	void resetEmailPassword(Context context, String uid, String mail,
			String code, String pwd, HttpCallback callback);
}
