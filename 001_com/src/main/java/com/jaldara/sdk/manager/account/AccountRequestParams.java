/*
 * Builds the request parameter maps for login, registration, auto-login and phone registration.
 * Each builder starts from RequestParamsBuilder.buildCommonParams and adds a new random session
 * UUID, the act value and the credential fields. It then logs a login event with a state id and
 * that same session through AnalyticsHelper, so the event and the request share one session.
 * buildLoginParams and buildRegisterParams log only when the fromId maps to a state id.
 * createAccountApi picks the third-party login implementation by fromId.
 */
package com.jaldara.sdk.manager.account;

import android.text.TextUtils;

import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.manager.account.api.ThirdPartyLogin;
import com.jaldara.sdk.manager.account.api.impl.TencentAccountImpl;
import com.jaldara.sdk.manager.account.api.impl.WeiboAccountImpl;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Map;

/**
 * 账号管理的工具类
 * 
 * <p>主要是构建用户登录的一些业务参数
 */
public class AccountRequestParams {
	
	/**
	 * 根据渠道创建账号接口
	 */
	public static ThirdPartyLogin createAccountApi(int fromId) {
		ThirdPartyLogin api = null;
		// 1 gives Tencent and 2 gives Weibo. Case 2 falls into default, which only breaks, so the
		// Weibo instance is still returned. Any other fromId returns null.
		switch (fromId) {
		case 1:
			api = new TencentAccountImpl();
			break;
		case 2:
			api = new WeiboAccountImpl();
			
		default:
			
			break;
		}
		return api;
		
	}
	
	/**
	 * 构建普通登录参数
	 * 
	 * <p>封装成包括渠道登录的业务参数
	 */
	public static Map<String,String> buildLoginParams(int fromId,String name,String pwd) {
		// Stays empty for a fromId outside 0 to 3; then this method adds no act and logs nothing.
		String stateId ="";
		Map<String,String> params = RequestParamsBuilder.buildCommonParams();
		String session = UuidUtils.randomUuid();
		params.put("session",session);
		params.put("name",name);
		params.put("pwd",pwd);
		params.put("fromid", String.valueOf(fromId));
		String act = "login";
		switch (fromId) {
		case 0:
			// 普通登录
			params.put("act", act);
			stateId = "201007";
			break;
		// With no break, fromId 2 falls through to case 1, so both end with act login_open and
		// state id 201004.
		case 2:
			params.put("act", "login_open");
		case 1:
			// 渠道[微博/腾讯]登录
			stateId = "201004";
			act = "login_open";
			params.put("act", act);
			break;
		case 3:
			stateId = "201006";
			act="login_device";
			params.put("act", act);
			break;
		}
		if (!TextUtils.isEmpty(stateId)) {
			AnalyticsHelper.getInstance().loginLog(stateId, "", session);
		}
		return params;
	}
	
	
	/**
	 * 构建注册的参数
	 */
	public static Map<String, String> buildRegisterParams(int fromId,
			String name, String pwd,String openId) {
		String stateName = "";
		Map<String, String> params = RequestParamsBuilder.buildCommonParams();
		String session = UuidUtils.randomUuid();
		params.put("session", session);
		params.put("username", name);
		params.put("pwd", pwd);
		params.put("openid", openId);
		params.put("fromid", String.valueOf(fromId));
		String act = "reg";
		// As in buildLoginParams, fromId 2 falls through to case 1, so both send reg_open with
		// state id 201010. Other fromIds besides 0 get no act and no log.
		switch (fromId) {
		case 0:
			stateName = "201001";
			params.put("act", act);
			break;
		case 2:
			params.put("openid",openId);
			params.put("fromid", String.valueOf(fromId));
			params.put("act", "reg_open");

		case 1:
			stateName = "201010";
			params.put("openid",openId);
			params.put("fromid", String.valueOf(fromId));
			params.put("act", "reg_open");
			break;
		}
		if (!TextUtils.isEmpty(stateName)) {
			AnalyticsHelper.getInstance().loginLog(stateName, "", session);
		}
		return params;
	}
	
	/**
	 * 自动登录参数封装，包括腾迅、微博渠道用户的自动登录 
	 */
	public static Map<String, String> buildAutoLoginParams(UserData data) {
		String userName = data.getUserName();
		String openId = data.getOpenid();
		int fromId = data.getFromId();
		Map<String, String> params = RequestParamsBuilder.buildCommonParams();
		String session = UuidUtils.randomUuid();
		params.put("session", session);
		String act = "login_auto";
		// Only the old-version path sends fromid. It sends login without an openid, or login_open
		// with one. Otherwise act stays login_auto and no openid or fromid is sent.
		if (data.isOldversion()) {
			// 兼容旧版本
			if (TextUtils.isEmpty(openId)) {
				act = "login";
			} else {
				act = "login_open";
				params.put("openid", openId);
			}
			params.put("fromid", String.valueOf(fromId));
		}
		params.put("name", userName);
		params.put("pwd",data.getPwd());
		params.put("act", act);
		AnalyticsHelper reporter = AnalyticsHelper.getInstance();
		// Logged with state id 201003 whatever act was chosen.
		reporter.loginLog("201003", "", session);
		return params;
	}
	
	/**
	 * 手机注册参数的封装
	 */
	public static Map<String, String> buildPhoneRegisterParams(String phoneNumber,
			String pwd, String verifyCode) {
		Map<String, String> params = RequestParamsBuilder.buildCommonParams();
		String session = UuidUtils.randomUuid();
		params.put("session", session);
		params.put("number", phoneNumber);
		params.put("pwd", pwd);
		params.put("verifycode", verifyCode);
		params.put("act", "reg_phone");
		AnalyticsHelper reporter = AnalyticsHelper.getInstance();
		reporter.loginLog("201009", "", session);
		return params;
	}
	
	
	/**
	 * 快速手机注册(仅仅使用手机号)
	 */
	public static Map<String, String> buildFastPhoneRegisterParams(String phoneNumber,
			String pwd, String verifyCode) {
		Map<String, String> params = RequestParamsBuilder.buildCommonParams();
		String session = UuidUtils.randomUuid();
		params.put("session", session);
		// The phone number is sent both as the account name and as number.
		params.put("name", phoneNumber);
		params.put("pwd", pwd);
		params.put("number", phoneNumber);
		params.put("verifycode", verifyCode);
		params.put("act", "reg_phone_fast");
		AnalyticsHelper reporter = AnalyticsHelper.getInstance();
		reporter.loginLog("201008", "", session);
		return params;
	}
}
