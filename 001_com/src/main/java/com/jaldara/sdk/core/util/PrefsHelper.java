/*
 * Reads and writes single int, string and boolean values in a named private SharedPreferences
 * file. Every getter and setter uses the application instance from MzwApplication when it is given
 * a null context, so callers without a context can still use them. Writes use commit, so each one
 * finishes synchronously before the method returns.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldara.sdk.core.app.MzwApplication;

public class PrefsHelper {
	/**
	 * This is captured once, when the class is first loaded, so whatever
	 * MzwApplication.getInstance returns at that moment serves as the null-context fallback from
	 * then on.
	 */
	private static Context appContext = MzwApplication.getInstance();
	
	/**
	 * Removes every entry in preFile, not just one key. The context must be non-null here because
	 * this method has no fallback.
	 */
	public static void clearPrefs(Context context,String preFile,String item){
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
	}
	
	public static void savePrefInt(Context context,String preFile,String item,int value){
		if(null == context){
			context = appContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(item, value);
		// commit writes to disk on the calling thread and blocks until the write is done.
		editor.commit();
	}

	public static void savePrefString(Context context,String preFile,String item,String value){
		if(null == context){
			context = appContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(item, value);
		editor.commit();
	}

	public static void savePrefBoolean(Context context, String preFile, String item, boolean value) {
		if(null == context){
			context = appContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(item, value);
		editor.commit();
	}

	public static int getPrefInt(Context context,String preFile,String item,int defValue){
		if(null == context){
			context = appContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		// A missing key returns defValue. A key that holds a value of another type makes the read
		// throw ClassCastException.
		int iValue = prefs.getInt(item, defValue);
		return iValue;
	}

	public static String getPrefString(Context context,String preFile,String item,String defValue){
		if(null == context){
			context = appContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		String sValue = prefs.getString(item, defValue);
		return sValue;
	}

	public static boolean getPrefBoolean(Context context, String preFile, String item,boolean defValue) {
		if(null == context){
			context = appContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(preFile, Context.MODE_PRIVATE);
		boolean bValue = prefs.getBoolean(item, defValue);
		return bValue;
	}

}
