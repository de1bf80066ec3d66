/*
 * Keeps a logged-in session alive by refreshing its access token every 30 minutes on a Timer. The
 * static user, app, failCount and timer are shared with RefreshCallback, which stops the timer
 * after two refreshes in a row find another app in the foreground. start schedules a task on the
 * existing timer or on a new one. stop cancels the timer and drops the reference, so a later start
 * creates a new Timer.
 */
package com.jaldara.sdk.core.util;

import android.app.Application;
import android.os.Handler;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionRefresher {

	static User user;
	static Timer timer;
	static Application app;
	static AtomicInteger failCount = new AtomicInteger(0);
	static Handler handler = new RefreshHandler();

	public static void start() {
		app = MzwApplication.getInstance();
		RefreshTask task = new RefreshTask();
		if (timer == null) {
			timer = new Timer();
		}
		// The first run comes after 30 × 60 × 1000 = 1,800,000 ms, then repeats at that fixed
		// interval. Calling start twice on the same timer schedules two tasks.
		timer.schedule(task, 30 * 60 * 1000, 30 * 60 * 1000);
	}

	public static void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	static void refreshAccessToken() {
		Map<String, String> params = RequestParamsBuilder.buildCommonParams();
		params.put("act", "referesh_accesstoken");
		// user must be assigned before the first refresh; its current token is sent as the value
		// to refresh.
		params.put("token", user.getAccesstoken());
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.sendWithHandler(ApiUrls.userUrl, requestParams, new RefreshCallback());
	}
}
