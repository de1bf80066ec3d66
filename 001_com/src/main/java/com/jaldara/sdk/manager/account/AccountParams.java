/*
 * Builds the request parameter maps for account calls. Each builder starts from ParamBuilder's
 * device info map, adds a fresh random session, and reports that same session with a fixed code to
 * AnalyticsHelper's loginLog, so the log entry and the request share one identifier. createAccount
 * picks the third-party login implementation for a login type.
 */
package com.jaldara.sdk.manager.account;

import android.text.TextUtils;

import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.sdk.manager.account.api.ThirdPartyLogin;
import com.jaldara.sdk.manager.account.api.impl.TencentAccountImpl;
import com.jaldara.sdk.manager.account.api.impl.WeiboAccountImpl;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Map;

public class AccountParams {

	public static ThirdPartyLogin createAccount(int loginType) {
		// 根据登录类型创建第三方登录实现
		ThirdPartyLogin accountLoginApi = null;
		// Type 1 gives the Tencent implementation and type 2 the Weibo one; any other type returns
		// null, so callers must check before use.
		switch (loginType) {
		case 1:
			// 腾讯帐号
			accountLoginApi = new TencentAccountImpl();
			break;
		case 2:
			// 微博帐号
			accountLoginApi = new WeiboAccountImpl();
			break;

		default:
			break;
		}
		return accountLoginApi;
	}

	public static Map<String, String> buildLoginParams(int type, String name,
			String pwd) {
		String accountParamPath = "";
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		String session = UuidUtils.randomUuid();
		params.put("session", session);
		params.put("name", name);
		params.put("pwd", pwd);
		params.put("fromid", String.valueOf(type));
		// Type 0 sends act "login", types 1 and 2 "login_open", type 3 "login_device"; any other
		// type gets no act and is not logged. Example: type 2 falls into case 1 and leaves with
		// log code "201004", act "login_open" and fromid "2".
		switch (type) {
		case 0:
			accountParamPath = "201007";
			params.put("act", "login");
			break;
		case 2:
			params.put("act", "login_open");
			// 继续执行 case 1
		case 1:
			accountParamPath = "201004";
			params.put("act", "login_open");
			break;
		case 3:
			accountParamPath = "201006";
			params.put("act", "login_device");
			break;
		default:
			break;
		}
		if (!TextUtils.isEmpty(accountParamPath)) {
			AnalyticsHelper.getInstance().loginLog(accountParamPath, "", session);
		}
		return params;
	}

	public static Map<String, String> buildRegisterParams(int type,
			String username, String pwd, String openId) {
		String accountParamPath = "";

		Map<String, String> params = ParamBuilder.getDeviceInfo();
		String session = UuidUtils.randomUuid();
		params.put("session", session);
		params.put("username", username);
		params.put("pwd", pwd);
		params.put("openid", openId);
		params.put("fromid", String.valueOf(type));
		// Type 0 registers with act "reg"; types 1 and 2 both end with act "reg_open" and the same
		// log code, still told apart by fromid; other types send no act and are not logged.
		switch (type) {
		case 0:
			params.put("act", "reg");
			accountParamPath = "201001";
			break;

		case 2:
			params.put("openid", openId);
			params.put("fromid", String.valueOf(type));
			params.put("act", "reg_open");
			// 继续执行 case 1
		case 1:
			params.put("openid", openId);
			params.put("fromid", String.valueOf(type));
			params.put("act", "reg_open");
			accountParamPath = "201010";
			break;

		default:
			break;
		}
		if (!TextUtils.isEmpty(accountParamPath)) {
			AnalyticsHelper.getInstance().loginLog(accountParamPath, "", session);
		}
		return params;
	}
	
	public static Map<String, String> buildAutoLoginParams(UserData userData) {
		// userData must not be null; its name is sent under both "name" and "username".
		String name = userData.getUserName();
		String session=UuidUtils.randomUuid();
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("session", session);
		params.put("name", name);
		params.put("username", name);
		params.put("pwd", userData.getPwd());
		params.put("act", "login_auto");
		AnalyticsHelper.getInstance().loginLog("201003", "", session);
		return params;
	}
	
	public static Map<String, String> buildPhoneRegisterParams(String number,
			String pwd, String verifyCode) {
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		String session=UuidUtils.randomUuid();
		params.put("session", session);
		params.put("number", number);
		params.put("pwd", pwd);
		params.put("verifycode", verifyCode);
		params.put("act", "reg_phone");
		AnalyticsHelper.getInstance().loginLog("201009", "", session);
		return params;
	}
	
	public static Map<String, String> buildFastPhoneRegisterParams(String number,
			String pwd, String verifyCode) {
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		String session=UuidUtils.randomUuid();
		params.put("session", session);
		// Unlike buildPhoneRegisterParams, the fast variant also sends the phone number as "name".
		params.put("name", number);
		params.put("pwd", pwd);
		params.put("number", number);
		params.put("verifycode", verifyCode);
		params.put("act", "reg_phone_fast");
		AnalyticsHelper.getInstance().loginLog("201008", "", session);
		return params;
	}
}
