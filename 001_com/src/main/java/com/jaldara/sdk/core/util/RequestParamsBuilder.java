package com.jaldara.sdk.core.util;

import android.content.Context;
import android.os.Build;

import com.jaldara.sdk.common.util.AppUtils;
import com.jaldara.sdk.common.util.DeviceInfo;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.PayCallbackRegistry;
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
		params.put("uniqueid", DeviceInfo.getUniqueId(context));
		params.put("packagename", context.getPackageName());
		params.put("versioncode", String.valueOf(AppUtils.getVersionCode(context)));
		params.put("sdkversion", String.valueOf(AppConfig.getSdkVersion(context)));
		params.put("version", String.valueOf(AppConfig.getSdkVersion(context)));
		params.put("imei", DeviceInfo.getImei(context));
		params.put("mac", DeviceInfo.getMacAddress(context));
		params.put("systemversion", String.valueOf(Build.VERSION.SDK_INT));
		params.put("channel", AppConfig.getChannel(context));
		params.put("appkey", AppUtils.getAppKey(context));
		params.put("cpu", DeviceInfo.getCpuInfo());
		params.put("country", Locale.getDefault().getCountry());
		params.put("density", String.valueOf(DeviceInfo.getScreenDensity(context)));
		params.put("width", String.valueOf(DeviceInfo.getScreenWidth(context)));
		params.put("height", String.valueOf(DeviceInfo.getScreenHeight(context)));
		params.put("website", PayCallbackRegistry.website);
		params.put("cps", AppConfig.getCps(context));

		User user = AccountManager.getCurrentUser();
		if (user != null) {
			params.put("uid", user.getUserid());
			params.put("username", user.getUsername());
			params.put("accesstoken", user.getAccesstoken());
		}

		return params;
	}
}
