/*
 * Stores the analytics session id and start time in the private "sessionfile" SharedPreferences
 * through static methods. getInstance(Context) must be called before any save or get, because it
 * binds the shared preferences; each call binds them again.
 */
package com.jaldara.sdk.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class MzwSaveSession {
	private static MzwSaveSession save = new MzwSaveSession();
	private static SharedPreferences sharedPreferences;
	
	private static void create(Context context) {
		sharedPreferences = context.getApplicationContext().getApplicationContext().getSharedPreferences("sessionfile", Context.MODE_PRIVATE);
	}

	public synchronized static MzwSaveSession getInstance(Context context) {
		create(context);
		return save;
	}
	
	public static void saveSession(String session) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("session", session);
		// commit writes synchronously, so getSession sees the new value as soon as this returns.
		editor.commit();
	}
	
	public static void saveTimer(long time) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("time", time);
		editor.commit();
	}
	
	public static String getSession() {
		// Returns "" when no session is saved; getTimer likewise returns 0.
		return sharedPreferences.getString("session", "");
	}
	
	public static Long getTimer() {
		return sharedPreferences.getLong("time", 0);
	}
}
