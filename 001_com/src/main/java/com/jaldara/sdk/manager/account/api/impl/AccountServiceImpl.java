/*
 * Runs account operations against the user endpoint. Each public method builds a parameter map and
 * sends it as a GET to ApiUrls.userUrl, with a handler that reports the outcome to the caller's
 * HttpCallback under a type string from AccountTypes. Register, password login, phone fast login,
 * saved-data login and third-party login all go through postLogin, whose LoginResultHandler stores
 * the returned user. Third-party login first runs the provider's login; its handler then adds
 * openid, name and iconpath to the same map and calls postLogin on the UI thread. Local account
 * state lives in AccountManager, which saveUser and logout change directly.
 */
package com.jaldara.sdk.manager.account.api.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.business.login.LoginRegistActivity;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.SessionRefresher;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.AccountRequestParams;
import com.jaldara.sdk.manager.account.api.ThirdPartyLogin;
import com.jaldara.sdk.manager.account.constant.AccountTypes;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Map;

/**
 * 账户操作接口
 * 
 */
public class AccountServiceImpl {

	/**
	 * 通过第三方登陆方式登陆服务器
	 * 
	 * @param context
	 *            Context
	 * @param loginType
	 *            第三方登录类型
	 * @param loginTyp
	 *            登录请求类型
	 * @param params
	 *            登录所需参数
	 */
	private void loginWithType(Context context, int loginType, String loginTyp, Map<String, String> params,
			HttpCallback listener) {
		// The provider implementation is chosen by loginType. ThirdPartyLoginHandler keeps this
		// service and the params map, so the server login runs only after the provider answers,
		// using the same map after it has been filled in.
		ThirdPartyLogin api = AccountRequestParams.createAccountApi(loginType);
		api.login(context, new ThirdPartyLoginHandler(this, params, context, loginTyp, listener));
	}

	/**
	 * Package-private so ThirdPartyLoginTask can call it. login_type is only carried back to the
	 * listener's callbacks, and the map also goes to LoginResultHandler, which reads it to build
	 * the message for failure code 109.
	 */
	void postLogin(String login_type, Map<String, String> map, HttpCallback listener) {
		RequestParams params = new RequestParams(map);
		HttpHelper.sendGetRequest(ApiUrls.userUrl, params, new LoginResultHandler(listener,login_type,map));
	}

	private void logoutLocal() {
		AccountManager.getInstance().clearUser();
		AccountManager.setCurrentUser(null);
	}

	/**
	 * Uses the first saved UserData; with none saved, nothing is sent and no callback fires. On
	 * success SessionRefreshListener replays the last HTTP request.
	 */
	public void autoLogin() {
		Activity context = MzwApplication.getInstance().getCurrentActivity();
		UserData userData = AccountManager.getInstance().getFirstUserData();
		if (userData != null) {
			loginWithSavedData(userData, new SessionRefreshListener());
		}
	}

	public void registerAccount(int registerType, String userName, String pwd, String phoneCode,
			HttpCallback listener) {
		Map params = null;
		// Type 4 uses the phone builder, and every other value goes to the general builder with
		// the type passed through. Both post under mzwRegisterType.
		if (registerType == 4) {
			params = AccountRequestParams.buildPhoneRegisterParams(userName, pwd, phoneCode);
		} else {
			params = AccountRequestParams.buildRegisterParams(registerType, userName, pwd, phoneCode);
		}
		postLogin(AccountTypes.mzwRegisterType, params, listener);
	}

	public void loginWithMode(Context context, int loginMode, String userName, String pwd, HttpCallback listener) {
		Map params = AccountRequestParams.buildLoginParams(loginMode, userName, pwd);
		String loginType = AccountTypes.loginType;
		// Modes 0 and 3 post the built params directly, and modes 1 and 2 go through a third-party
		// provider first, with loginMode reused as the provider type. Any other mode sends
		// nothing, so the listener never hears back.
		switch (loginMode) {
		case 0:
		case 3:
			postLogin(loginType, params, listener);
			break;
		case 2:
		case 1:
			loginWithType(context, loginMode, loginType, params, listener);
			break;
		default:
			break;
		}
	}

	/**
	 * Unlike LoginResultHandler.onSuccess, this copies the user's password into the saved
	 * UserData. It then stores the user and makes it current.
	 */
	public void saveUser(User user) {
		//保存用户登录数据
		UserData userData = new UserData();
		userData.initWithUser(user);
		userData.setPwd(user.getPwd());
		AccountManager.getInstance().saveUserData(userData);
		AccountManager.getInstance().saveUser(user);
		AccountManager.setCurrentUser(user);
	}

	public void loginWithSavedData(UserData userData, HttpCallback listener) {
		// Results reach the listener under autoLoginType rather than loginType.
		postLogin(AccountTypes.autoLoginType, AccountRequestParams.buildAutoLoginParams(userData), listener);
	}

	public void checkPhone(String phone, HttpCallback listener) {
		String checkPhoneType = AccountTypes.checkPhoneType;
		// Success is judged by the response's code field: PhoneCheckHandler reports success only
		// for code "0".
		Map params = RequestParamsBuilder.buildCommonParams();
		params.put("act", "userCheck");
		params.put("number", phone);
		RequestParams pams = new RequestParams(params);
		HttpHelper.sendGetRequest(ApiUrls.userUrl, pams, new PhoneCheckHandler(listener,checkPhoneType));
	}

	public void renameAccount(final String uid, final String name, final HttpCallback listener) {
		String renameType = AccountTypes.renameType;
		// The common params get act rename plus uid and name. RenameHandler judges the reply by
		// its code field, not by HTTP success alone.
		Map params = RequestParamsBuilder.buildCommonParams();
		params.put("act", "rename");
		params.put("uid", uid);
		params.put("name", name);
		RequestParams requestParam = new RequestParams(params);
		HttpHelper.sendGetRequest(ApiUrls.userUrl, requestParam, new RenameHandler(listener,renameType));
	}

	public void loginByPhoneFast(String phone, String phoneVerCode, String inviteCode, HttpCallback listener) {
		String loginFastType = AccountTypes.mzwPhoneFastType;
		Map phoneFastCommonParams = AccountRequestParams.buildFastPhoneRegisterParams(phone, phoneVerCode, inviteCode);
		postLogin(loginFastType, phoneFastCommonParams, listener);
	}

	public void rebindPhone(String uid, String phone, String phoneVerCode, HttpCallback listener) {
		String rebindPhoneType = AccountTypes.rebindPhoneType;
		// Sends act rename with uid, the phone, and the verification code under the key number.
		// RebindPhoneHandler reports the result under rebindPhoneType.
		Map params = RequestParamsBuilder.buildCommonParams();
		params.put("act", "rename");
		params.put("uid", uid);
		params.put("phone", phone);
		params.put("number", phoneVerCode);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.sendGetRequest(ApiUrls.userUrl, requestParams, new RebindPhoneHandler(listener,rebindPhoneType));
	}

	public void openLoginScreen() {
		// Stops SessionRefresher and closes every activity before opening the login screen.
		// getCurrentActivity is read after finishAllActivities, so it must still return a non-null
		// activity, or startActivity throws.
		AnalyticsHelper.getInstance().clickLog("204001");
		SessionRefresher.stop();
		MzwApplication.getInstance().finishAllActivities();
		Activity context = MzwApplication.getInstance().getCurrentActivity();
		Intent intent = new Intent(context, LoginRegistActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public void logout() {
		// Clears the persisted and in-memory user first, then stops session refresh and closes all
		// activities. ResultNotifier.notifyFailure is called only when no saved UserData remains;
		// otherwise nothing is reported.
		logoutLocal();
		SessionRefresher.stop();
		MzwApplication.getInstance().finishAllActivities();
		Activity context = MzwApplication.getInstance().getCurrentActivity();
		UserData userData = AccountManager.getInstance().getFirstUserData();
		if (userData == null) {
			ResultNotifier.notifyFailure("");
		}
	}

}
