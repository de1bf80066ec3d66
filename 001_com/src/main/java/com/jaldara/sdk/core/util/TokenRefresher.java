/*
 * Periodically refreshes the logged-in user's access token. start schedules a RefreshTask every 30
 * minutes, with the first run after 30 minutes. Each tick goes through RefreshHandler, which
 * either calls refreshAccessToken or cancels the timer, and TokenResponseHandler stops everything
 * after repeated responses that arrive while another package is in front. All state lives in
 * package-private statics shared by these classes.
 */
package com.jaldara.sdk.core.util;

import android.app.Application;
import android.os.Handler;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * token失效检测
 * @hide
 */
public class TokenRefresher {

	/** 定时器检测周期为30分钟 */
	private static final int PERIOD = 30 * 60 * 1000;

	/**
	 * Timer.schedule throws IllegalStateException on a cancelled timer. So after RefreshHandler
	 * cancels it, stop must run to clear this field before start can schedule again.
	 */
	static Timer timer;

	/**
	 * Counts consecutive successful responses that arrive while another package is on top; a
	 * response while the app is in front resets it to 0.
	 */
	static AtomicInteger failureCount = new AtomicInteger(0);

	static Handler handler = new RefreshHandler();

	static User user;

	static Application app;

	public static void start() {
		app = MzwApplication.getInstance();
		RefreshTask timerTask = new RefreshTask();
		// An existing timer is reused, and every call adds another RefreshTask to it.
		if (null == timer) {
			timer = new Timer();
		}
		timer.schedule(timerTask, PERIOD, PERIOD);
	}

	public static void stop() {
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 刷新token的请求
	 */
	static void refreshAccessToken() {
		// The request is the device info plus act and token. user must already be set, which
		// RefreshHandler does just before it calls this method.
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "referesh_accesstoken");
		params.put("token", user.getAccesstoken());
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.request(MzwApplication.getInstance().getHttpClient(), AppConfig.accountUrl, requestParams, new TokenResponseHandler());
	}

}
