/*
 * Keeps the system ActivityManager and PackageManager in statics that ProcessLoadTask reads,
 * together with the shared process list. It also offers helpers to format byte counts, kill a
 * process's package, find an app by process name and transform the cached response for SignUtils.
 * getInstance must run before loadProcesses or killProcess, since only getInstance sets those
 * statics.
 */
package com.jaldara.sdk.core.process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.listing.AppListItem;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessManager {
	
	private static ProcessManager sInstance;
	Context context;
	static List<AppListItem> processInfos = new ArrayList<AppListItem>();

	static ActivityManager activityManager = null;
	static PackageManager packageManager = null;

	/**
	 * Picks the unit by threshold: at least 1024³ divides by 1024³, at least 1024² by 1024², at
	 * least 1024 by 1024, and anything smaller uses the raw count. For example, 3,145,728 bytes
	 * gives 3.0 in the 1024² branch.
	 */
	public static String formatSize(long size) {
		long n = 1024 * 1024;
		long n2 = n * 1024;
		String str2;
		if (size >= n2) {
			str2 = String.format("", (float) size / ((float) n * 1024));
			return str2;
		}
		if (size >= n) {
			float f = (float) size / ((float) 1024 * 1024);
			if (f > 100) {
				str2 = String.format("", f);
			} else {
				str2 = String.format("", f);
			}
			return str2;
		}
		if (size >= 1024) {
			float f = (float) size / (float) 1024;
			if (f > 100) {
				str2 = String.format("", f);
			} else {
				str2 = String.format("", f);
			}
			return str2;
		}
		else {
			return String.format("", size);
		}
	}

	/**
	 * Changes every even-indexed byte: '0' becomes '9', 'a' becomes 'f', and any other byte is
	 * decremented. Odd-indexed bytes are kept. For example, "1b2c" becomes "0b1c". Empty input
	 * returns an empty string.
	 */
	public static String reverseMapString(String str) {
		String str2 = "";
		if (!StringUtils.isEmpty(str)) {
			byte[] bytes = str.getBytes();
			for (int i = 0; i < bytes.length; i +=2) {
				byte c = bytes[i];
				if (c == '0') {
					bytes[i] = '9';
				} else if (c == 'a') {
					bytes[i] = 'f';
				} else {
					bytes[i] -= 1;
				}
			}
			try {
				str2 = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
		}
		return str2;
	}
	
	/**
	 * Lazily creates the single instance and captures both system services from the application
	 * context.
	 */
	public ProcessManager getInstance() {
		if (sInstance == null) {
			activityManager = (ActivityManager) MzwApplication.getInstance()
					.getApplicationContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
			packageManager = MzwApplication.getInstance()
					.getApplicationContext().getPackageManager();			
			sInstance = new ProcessManager();
		}
		return sInstance;
	}
	
	public ProcessManager(){
		context = MzwApplication.getInstance().getApplicationContext();
	}
	
	public void loadProcesses(Handler h)
	{
		new ProcessLoadTask(this,h).execute();
	}
	
	/**
	 * Cuts any ':' suffix to get the package name. It asks killBackgroundProcesses first, then
	 * calls forceStopPackage by reflection. Any exception, such as a missing method or a
	 * permission denial, is only printed.
	 */
	public void killProcess(String processName)
	{
		try {
			if (processName.indexOf(":") != -1) {
				processName = processName.split(":")[0];
			}
			activityManager.killBackgroundProcesses(processName);
			Method forceStopPackage = activityManager.getClass()
					.getDeclaredMethod("forceStopPackage", String.class);
			forceStopPackage.setAccessible(true);
			forceStopPackage.invoke(activityManager, processName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Scans the installed apps linearly, comparing processName exactly. A null key or no match
	 * returns null.
	 */
	public ApplicationInfo findAppInfoByProcess(String searchKey) {

		if (searchKey != null) {
			List<ApplicationInfo> apps = packageManager
					.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
			for (ApplicationInfo info : apps) {
				if (searchKey.equals(info.processName)) {
					return info;
				}
			}
		}
		return null;
	}	
}
