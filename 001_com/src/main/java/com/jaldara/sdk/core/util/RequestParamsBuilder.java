/*
 * Builds the common parameter map sent with API calls: device build data, identifiers, screen
 * metrics, app version, channel and SDK version. When a user is logged in, it adds the user's id,
 * name and access token. Values are read through the current activity held by the application
 * object, so this must be called while an activity is present. Each call returns a fresh mutable
 * map that callers extend with their own keys.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.os.Build;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.HashMap;
import java.util.Locale;

public class RequestParamsBuilder {

	public static HashMap<String, String> buildCommonParams() {
		Context context = MzwApplication.getInstance().getCurrentActivity();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("model", Build.MODEL);
		params.put("brand", Build.MANUFACTURER);
		params.put("fingerprint", Build.FINGERPRINT);
		params.put("uniqueid", SystemInfoUtils.getUniqueId(context));
		params.put("packagename", context.getPackageName());
		params.put("versioncode", String.valueOf(AppInfoUtils.getVersionCode(context)));
		params.put("sdkversion", String.valueOf(AppConfig.getSdkVersion(context)));
		// "sdkversion" and "version" carry the same value.
		params.put("version", String.valueOf(AppConfig.getSdkVersion(context)));
		params.put("imei", SystemInfoUtils.getImei(context));
		params.put("mac", SystemInfoUtils.getMacAddress(context));
		params.put("systemversion", String.valueOf(Build.VERSION.SDK_INT));
		// On its first call, getChannel may write the manifest channel into preferences.
		params.put("channel", AppConfig.getChannel(context));
		params.put("appkey", AppInfoUtils.getAppKey(context));
		params.put("cpu", SystemInfoUtils.getCpuInfo(context));
		params.put("country", Locale.getDefault().getCountry());
		params.put("density", String.valueOf(SystemInfoUtils.getDensity(context)));
		params.put("width", String.valueOf(SystemInfoUtils.getScreenWidth(context)));
		params.put("height", String.valueOf(SystemInfoUtils.getScreenHeight(context)));
		// Fully qualified because this package has its own AppConfig; website comes from the
		// config package's class.
		params.put("website", com.jaldara.sdk.core.config.AppConfig.website);
		params.put("cps", AppConfig.getCps(context));

		User user = AccountManager.getCurrentUser();
		// Without a logged-in user, the uid, username and accesstoken keys are left out entirely
		// rather than sent empty.
		if (user != null) {
			params.put("uid", user.getUserid());
			params.put("username", user.getUsername());
			params.put("accesstoken", user.getAccesstoken());
		}

		return params;
	}
}
