/*
 * Static helpers that read the host app's own package data through PackageManager: a DEBUG flag,
 * an app key and a channel string from manifest meta-data, plus the app icon and label. An SDK
 * version number is parsed from a raw resource. A byte buffer can be scanned backwards for a fixed
 * four-byte marker to pull out a trailing comment. Most helpers catch every Throwable and fall
 * back to a default, either null, false, "" or -1.
 */
package com.jaldara.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MzwSDKUtils {

	private static final String META_APPKEY = "MZWAPPKEY";

	/**
	 * The value -1 makes getSDKVersion read the raw version resource instead of returning this
	 * field.
	 */
	public static int VERSION=-1;//sdkVersion

	private static final String META_DEBUG = "DEBUG";

	/**
	 * Null means not loaded yet; once set, the flag is reused for every later call regardless of
	 * the context passed.
	 */
	private static Boolean DEBUG = null;

	public static boolean isDebug(Context context) {
		try {
			boolean debug = false;

			ApplicationInfo appInfo = null;
			// A missing DEBUG key yields false, while absent meta-data throws and is caught,
			// leaving the cache null so the next call retries.
			if (DEBUG == null) {
				appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				DEBUG = appInfo.metaData.getBoolean(META_DEBUG);
			}
			debug = DEBUG.booleanValue();
			return debug;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;
	}

	public static Drawable getAppIcon(Context context) {

		Drawable d = null;

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			d = pi.applicationInfo.loadIcon(pm);

		} catch (Throwable e) {
		}

		return d;
	}

	public static String getAppName(Context context) {

		String app_name = "";

		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			app_name = appInfo.loadLabel(context.getPackageManager()).toString();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return app_name;
	}

	public static String getAppkey(Context context) {
		ApplicationInfo appInfo;
		try {
			appInfo = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Absent meta-data throws and is caught; both that case and an empty key end in null.
			String appkey = appInfo.metaData.getString(META_APPKEY);
			if (!TextUtils.isEmpty(appkey)) {
				return appkey;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getSDKVersion(Context context){
		int version=-1;
		try {
			if(VERSION==-1){
				InputStream ins = context.getResources().openRawResource(R.raw.version);
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				byte[] buff = new byte[1024];
				int readCount=-1;
				while ((readCount = ins.read(buff))!=-1) {
					os.write(buff, 0, readCount);
				}
				buff = os.toByteArray();
				String temp = new String(buff, "UTF-8");
				// The whole resource must be a bare integer, e.g. "12" gives 12; a trailing
				// newline makes valueOf throw, so the catch returns VERSION.
				version = Integer.valueOf(temp);
			} else{
				version=VERSION;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			version=VERSION;
		}

		return version;
	}

	private static String getZipCommentFromBuffer(byte[] buffer, int comment_expected_size) {
		byte final_bytes[] = new byte[]{0x50, 0x4b, 0x05, 0x06};

		int buffer_size = Math.min(buffer.length, comment_expected_size);

		// go back from end of file
		for(int i = buffer_size - final_bytes.length - 22; i >= 0; i--){
			boolean bOK = true;
			// check for final bytes
			for(int j = 0; j < final_bytes.length; j++){
				if (buffer[i + j] != final_bytes[j]){
					bOK = false;
					break;
				}
			}
			if (!bOK) continue;

			// get comment length
			int comment_length = buffer[i + final_bytes.length + 16] + 256 * buffer[i + final_bytes.length + 18];

			// bytes actually available after the header
			int real_length = buffer_size - i - 22;

			// ok, now extract comment
			String comment = new String(buffer, i + final_bytes.length + 18, Math.min(comment_length, real_length));
			return comment;

		}

		return null;
	}

	public static String extractZipComment(Context context) {
		// "none" survives only when an exception occurs before the assignment; a missing key
		// returns null.
		String retStr = "none";

		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			retStr = ai.metaData.getString("mzw_channel");

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return retStr;
	}
	
	public static String getMzwUserId(){
		User user = AccountManager.getUser();
		if(user==null){
			return null;
		}
		return user.getUserid();
	}
}
