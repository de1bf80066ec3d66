/*
 * Asks a server whether updates exist for installed apps related to the host app. Both entry
 * points select non-system installed packages whose name contains the host package name. Each one
 * is described as JSON (version, label, signature hash and a matching file in external storage)
 * and sent Base64- and URL-encoded as the update parameter, to a URL built from encrypted device
 * parameters. checkAppUpdate sends the bare list with the channel id and hands the reply to
 * UpdateCheckCallback; checkGameUpdate sends a counted wrapper and hands the reply to
 * GameUpdateResponseHandler. Each entry point returns without any callback when the package query
 * throws or nothing matches.
 */
package com.jaldara.sdk.business.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jaldara.libs.base.datainterface.impl.JsonDao;
import com.jaldara.libs.base.datainterface.impl.support.ListData;
import com.jaldara.sdk.business.update.common.GameUpdateResult;
import com.jaldara.sdk.business.update.common.ParamEncryptor;
import com.jaldara.sdk.business.update.common.UpdateCheckResult;
import com.jaldara.sdk.business.update.config.ConfigRegistry;
import com.jaldara.sdk.core.util.AppConfig;

import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 升级APK检查类
 */
public class UpdateChecker {

	/**
	 * Index 0 is the default locale at the time the class is loaded. The change_language config
	 * value picks an entry, and null means 0.
	 */
	public static final Locale[] SUPPORTED_LOCALES = new Locale[] { Locale.getDefault(), Locale.CHINESE, Locale.ENGLISH,
			Locale.KOREAN, Locale.TAIWAN, };
	/**
	 * Lookup table that toHex indexes by a nibble value from 0 to 15.
	 */
	private static final char[] HEX_DIGITS = new char[] {};

	/**
	 * 哈希字符串
	 */
	public static String hashString(String srcString, String encode) {
		// Digests the bytes of srcString in the given charset and hex-encodes them. Any failure,
		// including a null input or an unsupported charset, is caught and the initial value of
		// result is returned.
		String result = "";
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("");
			digest.update(srcString.getBytes(encode));
			result = toHex(digest.digest());
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	/**构建JSON*/
	private static String buildAppsJson(List<PackageInfo> installedPackages,
			Context context) {
		// The output is a wrapper holding the count and the list. WriteMapNullValue keeps null
		// fields in the output instead of dropping them.
		ListData<AppInfoEntry> postObj = new ListData<AppInfoEntry>();
		List<AppInfoEntry> apps = new ArrayList<AppInfoEntry>();
		for (PackageInfo pi : installedPackages) {
			AppInfoEntry ai = new AppInfoEntry();
			// A null versionName becomes an empty string, so every entry carries a non-null
			// version name.
			ai.versionName = pi.versionName == null ? "" : pi.versionName;
			ai.versionCode = pi.versionCode;
			ai.packageName = pi.packageName;
			ai.appName = pi.applicationInfo.loadLabel(context
					.getPackageManager()).toString();
			// Only the first signature is hashed. Both callers query packages with GET_SIGNATURES,
			// so the signatures array is filled.
			ai.signature = hashString(pi.signatures[0].toCharsString(), "UTF-8");
			ai.cpsId = "";
			fillApkFileInfo(ai);
			apps.add(ai);
		}
		postObj.setCount(apps.size());
		postObj.setList(apps);

		return JSON.toJSONString(postObj,
				new SerializerFeature[] { SerializerFeature.WriteMapNullValue });

	}

	/** 构建带渠道号的JSON,只序列化应用列表 */
	private static String buildAppsJsonWithCpsId(
			List<PackageInfo> installedPackages, Context context, String cpsId) {
		// 封装实体类
		ListData<AppInfoEntry> postObj = new ListData<AppInfoEntry>();
		List<AppInfoEntry> apps = new ArrayList<AppInfoEntry>();
		for (PackageInfo pi : installedPackages) {
			AppInfoEntry ai = new AppInfoEntry();
			ai.versionName = pi.versionName == null ? "" : pi.versionName;
			ai.versionCode = pi.versionCode;
			ai.packageName = pi.packageName;
			ai.appName = pi.applicationInfo.loadLabel(context
					.getPackageManager()).toString();
			ai.cpsId = cpsId;
			ai.signature = hashString(pi.signatures[0].toCharsString(), "UTF-8");
			fillApkFileInfo(ai);
			apps.add(ai);
		}
		postObj.setCount(apps.size());
		postObj.setList(apps);

		// The list itself is serialized, not postObj, so this JSON is an array with no count.
		return JSON.toJSONString(apps,
				new SerializerFeature[] { SerializerFeature.WriteMapNullValue });
	}

	public static String toHex(byte[] bytes) {
		// Each byte becomes two characters, high nibble first. For byte 0xFF (-1 in Java) the
		// masks give 15 and 15, and masking before the shift keeps the sign bits out of the index.
		final StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			builder.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
			builder.append(HEX_DIGITS[bytes[i] & 0x0F]);
		}
		return builder.toString();
	}

	/** 检测壳程序是否有新的更新版本 */
	public static void checkAppUpdate(final Context context, final AppUpdateCallback callback) {
		List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();
		try {
			List<PackageInfo> allPackages = context
					.getPackageManager()
					.getInstalledPackages(PackageManager.GET_SIGNATURES);
			for (int i = 0; i < allPackages.size(); i++) {
				PackageInfo packageInfo = allPackages.get(i);
				// flags & FLAG_SYSTEM is 0 for non-system apps. Matching uses contains, so host
				// com.x selects itself and also com.x.plugin.
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0
						&& packageInfo.packageName.contains(context.getPackageName())) {
					installedPackages.add(packageInfo);
				}
			}
		} catch (Exception e) {
			// exception handling, don't crash
			return;
		}
		// Skip update check
		if (!(installedPackages.size() > 0))
			return;

		// The common parameters go into the encrypted URL, while the app list travels in a
		// separate request parameter.
		HashMap<String, Object> params = new HashMap<String, Object>();
		addCommonParams(params, context);
		String allAppsJson = buildAppsJsonWithCpsId(installedPackages, context, AppConfig.getCps(context));

		params.put("act", "cpsupdate");
		params.put("opt", "index");
		// 请求服务器
		String encryptString = ParamEncryptor.encrypt(params);
		String url = (TextUtils.isEmpty(encryptString) ? ""
		: "" + encryptString);
		Map<String, Object> requestParams = new HashMap<String, Object>();
		// Base64.DEFAULT wraps lines every 76 characters, and URLEncoder then escapes those line
		// breaks as well as + / and =.
		requestParams.put("update", URLEncoder.encode(String
				.valueOf(Base64.encodeToString(allAppsJson.getBytes(),
						Base64.DEFAULT))));
		requestParams.put("in_countTag", "apps");
		requestParams.put("in_class",
				"class com.jaldara.lib.datainterface.domain.GameItem");
		// 不解码，直接返回原始的字符串
		requestParams.put("in_decoderesponse", "false");

		// The listener is set before execute. It keeps the request so it can read the parsed
		// UpdateCheckResult.
		JsonDao request = new JsonDao<>(url,
				UpdateCheckResult.class);
		request.setParams(requestParams);
		request.setListener(new UpdateCheckCallback(callback, request, installedPackages));

		request.execute();
	}

	/**
	 *  检查单游戏是否有更新时调用的接口
	 * @param context
	 * @param callback
	 */
	public static void checkGameUpdate(final Context context,
									   final GameUpdateCallback callback) {
		// Same package selection as checkAppUpdate. The first matched package is the one
		// GameUpdateResponseHandler compares versions against.
		List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();
		try {
			List<PackageInfo> allPackages = context.getPackageManager()
					.getInstalledPackages(PackageManager.GET_SIGNATURES);
			for (int i = 0; i < allPackages.size(); i++) {
				PackageInfo packageInfo = allPackages.get(i);
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0
						&& packageInfo.packageName.contains(context
								.getPackageName())) {
					installedPackages.add(packageInfo);
				}
			}
		} catch (Exception e) {
			// exception handling, don't crash
			return;
		}

		// Skip update check
		if (!(installedPackages.size() > 0))
			return;

		HashMap<String, Object> params = new HashMap<String, Object>();
		addCommonParams(params, context);
		// 封装实体类
		String allAppsJson = buildAppsJson(installedPackages, context);
		// 原始地址拼装成全接口地址
		params.put("act", "gameupdate");
		String encryptString = ParamEncryptor.encrypt(params);
		String url = (TextUtils.isEmpty(encryptString) ? ""
				: "" + encryptString);
		Map<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("update", URLEncoder.encode(String
				.valueOf(Base64.encodeToString(allAppsJson.getBytes(),
						Base64.DEFAULT))));
		requestParams.put("in_countTag", "apps");
		requestParams.put("in_class",
				"class com.jaldara.lib.datainterface.domain.GameItem");
		// 不解码，直接返回原始的字符串
		requestParams.put("in_decoderesponse", "false");
		JsonDao request = new JsonDao<>(url, GameUpdateResult.class);
		request.setParams(requestParams);
		request.setListener(new GameUpdateResponseHandler(callback, request, installedPackages));

		request.execute();
	}

	/**
	 * 填充当前apk实体类里对应安装包路径下面的文件对象
	 * 
	 * @param ai
	 */
	private static void fillApkFileInfo(AppInfoEntry ai) {
		// The directory is the Android folder in external storage plus a subfolder named by the
		// package. File.listFiles returns null when that path is missing or is not a directory.
		String storageDirPath = Environment.getExternalStorageDirectory()
				.toString() + File.separator + "Android" + File.separator
				+ "" + File.separator
				+ ai.packageName + File.separator;
		File dir = new File(storageDirPath);
		// 只过滤主文件，其余的文件都忽略
		File[] apkFiles = dir.listFiles(new MainApkFilter());
		// The defaults stay when nothing matches. With several matches only the first is used, and
		// listFiles guarantees no order.
		ai.fileSize = 0;
		ai.fileName = "";

		if (apkFiles != null && apkFiles.length > 0) {
			File file = apkFiles[0];
			ai.fileSize = file.length();// 获取文件的大小
			ai.fileName = file.getName();
		}
	}

	private static void addCommonParams(HashMap<String, Object> params,
			Context context) {
		// The outer catch only logs. A failure part-way leaves params partly filled, and the
		// caller still sends the request.
		try{
		ConfigRegistry configRegistry = ConfigRegistry.getInstance();
		// The registry is initialised for the current tag before cpu and density are read from it.
		configRegistry.init(context, ConfigRegistry.currentTag);
		// Manufacturer and model are URL-encoded in UTF-8 because they may contain spaces or other
		// reserved characters.
		params.put("brand",
				URLEncoder.encode((Build.MANUFACTURER), "UTF-8"));
		params.put("model", URLEncoder.encode(Build.MODEL, "UTF-8"));
		params.put("mzwversion", 450);
		params.put("sysversion", String.valueOf(Build.VERSION.SDK_INT));
		params.put("cpu", configRegistry.get("cpu"));
		// 多屏支持所需要的源信息：   resolution   dpi
		params.put("density", configRegistry.get("density"));
		
		params.put("source", ConfigRegistry.currentTag);
		String cpsId = AppConfig.getCps(context);
		// The channel id is added only when it is not the empty string.
		if (!"".equals(cpsId)) {
			params.put("cpsid", cpsId);
		}
		// A change_language index outside 0 to 4 throws here and is caught, so only the locale
		// parameter is left out.
		try {
			Integer index = (Integer) configRegistry
					.get("change_language");
			if (index == null) {
				index = 0;
			}
			Locale mLto = SUPPORTED_LOCALES[index];
			String language = mLto.getLanguage();
			// The country code is lowercased; e.g. Locale.TAIWAN gives tw.
			String country = mLto.getCountry().toLowerCase();
			if (TextUtils.isEmpty(country)) {
				if (language.contains("")) {
					country = "";
				}
			}
			params.put("locale", country);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		}catch(Throwable e){
			e.printStackTrace();
		}

	}

}
