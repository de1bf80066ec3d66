/*
 * Keeps the user's access token alive with a repeating timer. userBeat stores the application
 * context and schedules a task that runs every 30 minutes, with the first run also after 30
 * minutes. Each run sends a refresh request if a user with an access token exists, and otherwise
 * cancels the timer. After each response the foreground app is checked, and two responses in a row
 * with another app on top stop the timer. The timer, context and counter are static, so every
 * caller shares one heartbeat.
 */
package com.jaldara.sdk.login.utils;

import com.jaldara.sdk.core.util.ParamBuilder;
import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class HeartBeat {

	private static Timer mTimer;

	private static Application mContext;

	public static void userBeat(Context context) {

		// The static field holds the application context rather than the calling activity.
		mContext = (Application) context.getApplicationContext();

		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				User user = AccountManager.getUser();
				if (user != null && !TextUtils.isEmpty(user.getAccesstoken())) {
					startBeat();
				} else {
					// With no user or an empty token, the timer is cancelled and mTimer is set
					// to null, so the next userBeat creates a new timer.
					cancle();
				}
			}
		};

		if (mTimer == null) {
			// An existing timer is reused, so each further call adds another task to the same
			// timer.
			mTimer = new Timer();
		}
		// 1800000 ms is 30 minutes, used for both the first delay and the period.
		mTimer.schedule(task, 1800000, 1800000);
	}

	public static void cancle() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	private static boolean hasTaskPermission() {
		try {
			PackageInfo pkg = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			String[] permissions = pkg.requestedPermissions;
			// A null requestedPermissions array throws here and, like any other failure, returns
			// false through the catch.
			for (String p : permissions) {
				if (p.equals(Manifest.permission.GET_TASKS)) {
					return true;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	private static String getTopPkgName() {
		String topPkgName = "";
		// Without GET_TASKS the name stays empty, and startBeat treats an empty name as being in
		// the foreground.
		if (hasTaskPermission()) {
			ActivityManager mActivityManager = (ActivityManager) mContext
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
			if (tasks != null && tasks.size() > 0) {
				topPkgName = tasks.get(0).topActivity.getPackageName();
			}
		}
		return topPkgName;
	}

	private static Map<String, Object> getBeatInfo() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.putAll(ParamBuilder.getDeviceInfo());
		map.put("act", "referesh_accesstoken");
		map.put("token", AccountManager.getUser().getAccesstoken());
		return map;
	}

	/**
	 * Counts consecutive responses seen with another app on top; every scheduled task shares this
	 * counter.
	 */
	private static AtomicInteger count = new AtomicInteger(0);

	/** 刷新accesstoken，应用连续两次不在前台时停止心跳 **/
	private static void startBeat() {
		Map<String, Object> map = getBeatInfo();
		BasicGetDao<String> dao = new BasicGetDao<String>(
				ApiUrls.userUrl, String.class);
		dao.putAllParams(map);
		dao.needDecodeResponse(false);
		dao.registerListener(new BaseLoadListener() {
			@Override
			public void onComplete(IDao.ResultType resultType) {
				super.onComplete(resultType);

				String topPkgName = getTopPkgName();
				String thisPkgName = mContext.getPackageName();

				// Example: with another app on top at two responses in a row, the count goes 1
				// then 2 and the timer is cancelled. A foreground check in between resets the
				// count to 0.
				if (TextUtils.isEmpty(topPkgName)
						|| topPkgName.equals(thisPkgName)) {
					count.set(0);
				} else {
					count.addAndGet(1);
				}
				if (count.get() >= 2) {
					cancle();
				}
			}
		});
		dao.asyncDoAPI();
	}

}
