package com.jaldara.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * The start: does the host's part (Android launching the app's launcher activity) under Robolectric and prints the
 * texts that the screen shows, with the stand-in server of stubs/ answering for the SDK's server. Run through README's start command; not part of the test suite
 * (ServiceJoinTest runs the example through the same host part).
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

	@Test
	public void start() throws Exception {
		host();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("== " + launcher.getName());
		print(activity.getWindow().getDecorView());
	}

	/**
	 * The host's part, as Android does it: the user allows the permissions that the example asks for; the SDK's
	 * server is the stand-in of stubs/, reached through the .systemhost setting the SDK reads; the service that the
	 * manifest names for MzwService's action is created and handed to whoever binds that action; the example's task
	 * and process are the ones on top. Returns the bound service.
	 */
	public static Service host() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
		StubServer.shared().writeHostFile(StorageHelper.getRootDir(app));
		Intent bind = new Intent("com.jaldara.sdk.service.MzwService").setPackage(app.getPackageName());
		String name = app.getPackageManager().resolveService(bind, 0).serviceInfo.name;
		Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), bind).create().get();
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, name), service.onBind(bind));
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = task.baseActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		process.processState = ActivityManager.PROCESS_STATE_TOP;
		ActivityManager am = (ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE);
		Shadows.shadowOf(am).setTasks(Collections.singletonList(task));
		Shadows.shadowOf(am).setProcesses(Collections.singletonList(process));
		return service;
	}

	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			TextView text = (TextView) view;
			System.out.println("[" + text.getClass().getSimpleName() + "] "
					+ (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
