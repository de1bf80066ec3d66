/*
 * Stores and reads string values in named private preferences files through the application
 * context. The context is fetched once when the class is first loaded, so the application instance
 * must exist before any method here runs.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldara.sdk.core.app.MzwApplication;

public class SharedPrefs {
	private static Context appContext = MzwApplication.getInstance().getApplicationContext();

	public static String getPref(String group, String key) {
		// 0x0000 is the private mode value, so the file is accessible only to this app.
		final SharedPreferences pref = appContext.getSharedPreferences(group, 0x0000);
		// Missing keys return an empty string, so stored empty values and absent ones look the
		// same.
		return pref.getString(key, "");
	}

	public static void putPref(String group, String key, String value) {
		final SharedPreferences pref = appContext.getSharedPreferences(group, 0x0000);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		// commit writes synchronously, blocking the calling thread until the file is saved.
		editor.commit();
	}
}
