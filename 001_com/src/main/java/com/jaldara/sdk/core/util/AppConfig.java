/*
 * Reads and caches app configuration from the manifest meta-data and from a private preferences
 * file, and offers small package-manager helpers. The channel id is stored in preferences under
 * one key. getChannel seeds it from the manifest on first use; after that, setChannel can
 * overwrite it, and later getChannel calls return the stored value. The debug flag is read from
 * meta-data once and kept in a static cache for the life of the process. Other meta-data lookups
 * are repeated on every call and fall back to defaults when anything throws.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.jaldara.sdk.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

	/**
	 * Boxed so that null can mean "not yet read". Once set, it is never cleared.
	 */
	private static Boolean debugCache = null;

	/**
	 * getSdkVersion returns this value regardless of the context passed to it.
	 */
	public static int sdkVersion = 3217;
	
	public static void setChannel(Context context, String channelId) {
		SharedPreferences sp = context.getSharedPreferences("MZWCHANNEL", Context.MODE_PRIVATE);
		final String cacheStr = sp.getString("MZWCHANNEL", "none");
		// The write is skipped when the value is unchanged, which avoids a synchronous disk
		// commit.
		if (!cacheStr.equals(channelId)) {
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("MZWCHANNEL", channelId);
			edit.commit();
		}
	}

	public static boolean isDebug(Context context) {
		boolean isDebug = false;
		try {
			if (debugCache == null) {
				final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				// getBoolean yields false when the key is absent. If metaData itself is missing,
				// the lookup throws and is caught, isDebug returns false, and the cache stays null
				// so the next call tries again.
				debugCache = applicationInfo.metaData.getBoolean("DEBUG");
			}
			isDebug = debugCache;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isDebug;
	}

	public static Drawable getAppIcon(Context context) {
		Drawable icon = null;
		try {
			PackageInfo appInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Any failure, including a missing package entry, is swallowed and null is returned.
			icon = appInfo.applicationInfo.loadIcon(context.getPackageManager());
		} catch (Throwable e) {
		}
		return icon;
	}

	public static void openQq(Context context, String appId) {
		boolean packageInstalled = isPackageInstalled(context, "com.tencent.mobileqq");
		if (packageInstalled) {
			// An empty appId silently does nothing, while a missing app produces a toast instead.
			if (!StringUtils.isEmpty(appId)) {
				// The appId is inserted into the uin query parameter without escaping.
				String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + appId + "&version=2";
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}

		} else {
			ToastUtils.showToastText(context, "QQ未安装或版本不被支持");
		}
	}

	public static boolean isPackageInstalled(Context context, String packageId) {
		// Fetches every installed package and searches their names linearly. A null list from the
		// system counts as "not installed".
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		List<String> pacakgeNames = new ArrayList<String>();
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				pacakgeNames.add(packageInfos.get(i).packageName);
			}
		}
		boolean contain = pacakgeNames.contains(packageId);
		return contain;
	}

	public static int getSdkVersion(Context context) {
		return sdkVersion;
	}

	public static String getChannel(final Context context) {
		SharedPreferences sp = context.getSharedPreferences("MZWCHANNEL", Context.MODE_PRIVATE);
		final String cacheStr = sp.getString("MZWCHANNEL", "none");
		// The string "none" is the sentinel for "unset". If the manifest value is "none", or null
		// (putString with null removes the key), the sentinel remains, so the manifest is read
		// again on the next call.
		if ("none".equals(cacheStr)) {
			final String ch = readChannelFromManifest(context);
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("MZWCHANNEL", ch);
			edit.commit();
			return ch;
		}
		return cacheStr;
	}

	public static String getCps(Context context) {
		String cps = "mzw";
		try {
			final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// getString returns null for a missing key or a non-string value, and the empty check
			// below maps that back to the default.
			cps = applicationInfo.metaData.getString("mzw_cps");
			if (StringUtils.isEmpty(cps)) {
				cps = "mzw";
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return cps;
	}

	public static String readChannelFromManifest(Context context) {
		String channel = "none";
		try {
			final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			final Object channelValue = applicationInfo.metaData.get("mzw_channel");
			// Using get rather than getString lets a numeric manifest value come back as decimal
			// text, so 1001 becomes "1001". An absent key yields null, not "none".
			channel = channelValue == null ? null : String.valueOf(channelValue);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return channel;
	}

	public static String getAppKey(Context context) {
		try {
			final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Empty or missing keys fall through to null, the same result as a lookup failure.
			final String cahce = applicationInfo.metaData.getString("MZWAPPKEY");
			if (!TextUtils.isEmpty(cahce)) {
				return cahce;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

}
