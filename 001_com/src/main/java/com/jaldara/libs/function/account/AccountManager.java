/*
 * Sends login, registration, phone-binding and verification-code requests to ApiUrls.userUrl, and
 * on success hands the parsed User to the sdk AccountManager as the current and saved user. Each
 * public entry copies the caller's params, adds an act value and its fields, then calls request.
 * request stores the listener in the shared static current, and only a listener still held there
 * gets callbacks, so cancle, logout or a newer request make late replies drop silently. Tencent
 * and Weibo logins first authorize through AccountParams.createAccount and then reenter autoLogin
 * with the returned openid. Every failure reaches the page as onException, built by fail.
 */
package com.jaldara.libs.function.account;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.listener.IAccountListener;
import com.jaldara.libs.function.account.listener.info.AccountInfo;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.SimpleHttpCallback;
import com.jaldara.sdk.manager.account.AccountParams;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面代码的账号接口: 登录/注册/验证码请求发到账号服务器(ApiUrls.userUrl),
 * 成功后的用户交给 manager.account.AccountManager 保存为当前用户和已登录账号.
 */
public class AccountManager {

	/** 是否自动读取短信验证码 */
	public static boolean show = true;

	/** 已向服务器请求验证码, 短信接收器只在此时转发验证码 */
	public static boolean codeFromMzw;

	/** 进行中的账号请求的监听, cancle后其结果被丢弃 */
	private static IAccountListener current;

	/**
	 * May return null; deviceBindPhone and the bind branch of request check for that.
	 */
	public static User getUser() {
		return com.jaldara.sdk.manager.account.AccountManager.getCurrentUser();
	}

	/**
	 * Sets the in-memory current user and also persists it through saveUser.
	 */
	public static void setUser(User user) {
		com.jaldara.sdk.manager.account.AccountManager.setCurrentUser(user);
		com.jaldara.sdk.manager.account.AccountManager.getInstance().saveUser(user);
	}

	/**
	 * 登录: 0 账号密码, 3 游客(设备); 1 腾讯, 2 新浪先经第三方SDK授权(TencentAccountImpl/WeiboAccountImpl),
	 * 再用授权得到的 openid 登录(同 autoLogin 的 login_open)
	 */
	public static void login(Activity activity, Map<String, String> params, int type, String name, String pwd, IAccountListener listener) {
		// Copying leaves the caller's map unchanged and widens the values to Object for the dao.
		Map<String, Object> map = new HashMap<String, Object>(params);
		if (type == 0) {
			map.put("act", "login");
			map.put("name", name);
			map.put("pwd", pwd);
			map.put("fromid", "0");
		} else if (type == 3) {
			map.put("act", "login_device");
		} else if (type == 1 || type == 2) {
			// Returns before request, so current is not set until authorization succeeds and
			// autoLogin runs.
			thirdLogin(activity, params, type, pwd, listener);
			return;
		} else {
			// An unknown type still gets onPrepare first, so the page sees the same
			// prepare-then-exception order as a failed request, with code Result.NORMAL and no
			// message.
			listener.onPrepare();
			fail(listener, Result.NORMAL, null, null);
			return;
		}
		request(map, pwd, listener);
	}

	/**
	 * 用已保存的账号自动登录; 第三方账号(fromId非0)带上openid
	 */
	public static void autoLogin(Activity activity, boolean oldversion, String openid, String fromid, Map<String, String> params, int fromId, String name, String pwd, IAccountListener listener) {
		Map<String, Object> map = new HashMap<String, Object>(params);
		// fromId 0 gives login_auto. Any other value gives login_open and also sends openid and
		// fromid; thirdLogin passes type both as the fromid string and as fromId, so they agree.
		map.put("act", fromId == 0 ? "login_auto" : "login_open");
		map.put("name", name);
		map.put("username", name);
		map.put("pwd", pwd);
		map.put("oldversion", oldversion ? "1" : "0");
		if (fromId != 0) {
			map.put("openid", openid);
			map.put("fromid", fromid);
		}
		request(map, pwd, listener);
	}

	/**
	 * 注册: 0 普通账号, 4 手机号+验证码, 其余为第三方账号(code为openid)
	 */
	public static void register(Activity activity, Map<String, String> params, int type, String name, String pwd, String code, IAccountListener listener) {
		Map<String, Object> map = new HashMap<String, Object>(params);
		if (type == 0) {
			map.put("act", "reg");
			map.put("username", name);
			map.put("openid", "");
			map.put("fromid", "0");
		} else if (type == 4) {
			map.put("act", "reg_phone");
			map.put("number", name);
			map.put("verifycode", code);
		} else {
			// Any type other than 0 and 4 lands here. For example, type 1 sends act reg_open with
			// openid set to code and fromid "1".
			map.put("act", "reg_open");
			map.put("username", name);
			map.put("openid", code);
			map.put("fromid", String.valueOf(type));
		}
		// pwd is sent in every branch and also handed to request, so the stored User carries it
		// when the reply has none.
		map.put("pwd", pwd);
		request(map, pwd, listener);
	}

	/**
	 * 手机验证码快速注册/登录
	 */
	public static void registerFast(Activity activity, Map<String, String> params, int type, String phone, String pwd, String code, IAccountListener listener) {
		Map<String, Object> map = new HashMap<String, Object>(params);
		map.put("act", "reg_phone_fast");
		map.put("name", phone);
		map.put("number", phone);
		map.put("pwd", pwd);
		map.put("verifycode", code);
		request(map, pwd, listener);
	}

	/**
	 * 游客绑定手机
	 */
	public static void deviceBindPhone(Activity activity, Map<String, String> params, String phone, String pwd, String code, IAccountListener listener) {
		User user = getUser();
		Map<String, Object> map = new HashMap<String, Object>(params);
		map.put("act", "bind_new_phone");
		// With no current user, empty uid and accesstoken are still sent.
		map.put("uid", user == null ? "" : user.getUserid());
		map.put("accesstoken", user == null ? "" : user.getAccesstoken());
		map.put("number", phone);
		map.put("verifycode", code);
		map.put("pwd", pwd);
		request(map, pwd, listener);
	}

	/**
	 * 向手机发送验证码
	 */
	public static void sendCode(Map<String, Object> params, String phone, BaseLoadListener listener) {
		// Does not go through request, so current, cancle and logout do not affect this call; the
		// caller's listener gets the dao events directly.
		BasicGetDao<String> dao = new BasicGetDao<String>(ApiUrls.userUrl, String.class);
		dao.putAllParams(params);
		dao.putParams("act", "getphonecode");
		dao.putParams("number", phone);
		dao.registerListener(listener);
		// Set before the call and not reset here, so it stays true even if sending fails.
		codeFromMzw = true;
		dao.asyncDoAPI();
	}

	/**
	 * 取消进行中的账号请求
	 */
	public static void cancle(int type) {
		// current is cleared before onCancel runs, so a reply that arrives later fails the current
		// == listener check and is dropped.
		IAccountListener listener = current;
		current = null;
		if (listener != null)
			listener.onCancel();
	}

	/**
	 * 注销当前用户 (已登录账号列表保留)
	 */
	public static void logout(Activity activity, IAccountListener listener) {
		// Clearing current drops the callbacks of any pending request. A null listener is allowed.
		current = null;
		com.jaldara.sdk.manager.account.AccountManager.setCurrentUser(null);
		com.jaldara.sdk.manager.account.AccountManager.getInstance().clearUser();
		if (listener != null)
			listener.onComplete(new Bundle());
	}

	private static void request(final Map<String, Object> map, final String pwd, final IAccountListener listener) {
		// Replaces any earlier pending listener, whose replies are ignored from now on, unless the
		// same listener instance is reused.
		current = listener;
		final BasicGetDao<String> dao = new BasicGetDao<String>(ApiUrls.userUrl, String.class);
		dao.putAllParams(map);
		dao.registerListener(new BaseLoadListener() {
			@Override
			public void onPrepare() {
				if (current == listener)
					listener.onPrepare();
			}

			@Override
			public void onComplete(IDao.ResultType resultType) {
				if (current != listener)
					return;
				// Cleared before any callback, so a repeated reply or a later cancle cannot notify
				// this listener again.
				current = null;
				User user = JSON.parseObject(dao.getItem(), User.class);
				// Applies only when a current user exists; otherwise the parsed reply is used as
				// it is.
				if ("bind_new_phone".equals(map.get("act")) && getUser() != null) {
					// 绑定手机的回复不带用户: 当前游客用户绑定了该手机
					user = getUser();
					user.setPhonenumber(String.valueOf(map.get("number")));
					user.setVisitor(false);
				}
				// A reply that yields no User, or a User without a userid, is reported as a
				// failure with Result.NORMAL.
				if (user == null || user.getUserid() == null) {
					fail(listener, Result.NORMAL, null, null);
					return;
				}
				// A password from the server is kept; otherwise the one the caller sent is stored.
				if (user.getPwd() == null)
					user.setPwd(pwd);
				user.setLogintime(System.currentTimeMillis());
				setUser(user);
				// Built after the login time is stamped, so the saved UserData includes that time.
				UserData data = new UserData();
				data.initWithUser(user);
				com.jaldara.sdk.manager.account.AccountManager.getInstance().saveUserData(data);
				Bundle values = new Bundle();
				values.putSerializable("user", user);
				listener.onComplete(values);
			}

			@Override
			public void onError(Result result) {
				if (current != listener)
					return;
				current = null;
				AccountInfo info = null;
				// Only for code 109 is an AccountInfo built from the request's fromid, openid and
				// name and passed to the page. Other codes send info as null.
				if (result.getCode() == 109)
					info = new AccountInfo(Integer.parseInt(String.valueOf(map.get("fromid"))), String.valueOf(map.get("openid")), String.valueOf(map.get("name")));
				fail(listener, result.getCode(), result.getErrmsg(), info);
			}
		});
		dao.asyncDoAPI();
	}

	/**
	 * 第三方授权: 成功时以得到的 openid 登录, 取消/失败交给页面的监听(先 onPrepare, 同其他失败)
	 */
	private static void thirdLogin(final Activity activity, final Map<String, String> params, final int type, final String pwd, final IAccountListener listener) {
		// Each callback posts its work with runOnUiThread, so the page's listener runs on the
		// activity's UI thread.
		AccountParams.createAccount(type).login(activity, new SimpleHttpCallback() {
			@Override
			public void onSuccess(String tag, final Bundle data) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Uses openid and username from the authorization Bundle with oldversion
						// false. Because type is 1 or 2, autoLogin sends act login_open.
						autoLogin(activity, false, data.getString("openid"), String.valueOf(type), params, type, data.getString("username"), pwd, listener);
					}
				});
			}

			@Override
			public void onFailure(String tag, String code, final String msg) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// No request has started yet, so onPrepare is called here to keep the
						// prepare-then-result order the page gets from other paths.
						listener.onPrepare();
						fail(listener, Result.NORMAL, msg, null);
					}
				});
			}

			@Override
			public void onCancel(String tag) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						listener.onPrepare();
						listener.onCancel();
					}
				});
			}
		});
	}

	/**
	 * Delivers the failure in a Bundle under "result" (code and message) and "info" (may be null).
	 */
	private static void fail(IAccountListener listener, int code, String msg, AccountInfo info) {
		Result result = new Result();
		result.setCode(code);
		result.setErrmsg(msg);
		Bundle values = new Bundle();
		values.putSerializable("result", result);
		values.putSerializable("info", info);
		listener.onException(values);
	}
}
