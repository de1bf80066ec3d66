package com.jaldara.libs.core.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 页面配置: buildConfig读取页面宿主类上的@Config, 偏好设置存放在sign对应的文件里(file为null时)
 */
public class Configuration {

	private static final Configuration CONFIGURATION = new Configuration();

	private Context context;

	private Config config;

	public static Configuration getConfiguration() {
		return CONFIGURATION;
	}

	public void buildConfig(Activity activity) {
		context = activity.getApplicationContext();
		Config c = activity.getClass().getAnnotation(Config.class);
		if (c != null)
			config = c;
	}

	private SharedPreferences prefs(String file) {
		if (file == null)
			file = "mzw_config" + (config == null ? 0 : config.sign());
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public boolean getPreference(String file, String key, boolean defValue) {
		return prefs(file).getBoolean(key, defValue);
	}

	public String getPreference(String file, String key, String defValue) {
		return prefs(file).getString(key, defValue);
	}

	public long getPreference(String file, String key, long defValue) {
		return prefs(file).getLong(key, defValue);
	}

	public void savePreference(String file, String key, boolean value) {
		prefs(file).edit().putBoolean(key, value).commit();
	}

	public void savePreference(String file, String key, String value) {
		prefs(file).edit().putString(key, value).commit();
	}

	public void savePreference(String file, String key, long value) {
		prefs(file).edit().putLong(key, value).commit();
	}
}
