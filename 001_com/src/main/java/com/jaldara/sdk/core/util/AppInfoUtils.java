/*
 * Reads this app's own package data (app key, channel, cps value, icon, label, version code) and
 * keeps per-user choices, such as the last payment method, in the "mzw_spf" preferences file
 * through PrefsHelper. getApplicationInfo2 is the shared entry for manifest metadata: it returns
 * null on any failure, and every caller then falls back to a fixed default. getChannel writes what
 * it finds back into preferences, so later calls stop at the first lookup. openQq opens a chat URI
 * only when a fixed package is installed.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppInfoUtils {

	/**
	 * GET_META_DATA is requested so that ai.metaData holds the manifest entries read by
	 * getChannel, getCps and getAppKey. Every exception is swallowed and gives null.
	 */
	public static ApplicationInfo getApplicationInfo2(Context context){
		ApplicationInfo ai = null;
    	try{
        	PackageManager packageManager = context.getPackageManager();
        	ai = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    	}catch(Exception e){
    		
    	}
		return ai;
	}

	// 根据appkey返回数字格式
	public static DecimalFormat getDecimalFormat(Context context , String currentAppKey) {
		DecimalFormat decimalFormat = null;
		// A key equal to the manifest key gives up to two decimals, e.g. 3.456 -> "3.46" and 12.5
		// -> "12.5". Any other key gives whole numbers, e.g. 3.456 -> "3".
		if (currentAppKey.equals(AppInfoUtils.getAppKey(context))) {
			decimalFormat = new DecimalFormat("##.##");
		} else {
			decimalFormat = new DecimalFormat("0");
		}
		return decimalFormat;
	}

	public static void setSdkVersion(Context context, int sdkVersion) {
		PrefsHelper.savePrefInt(context, "mzw_spf", "mzw_sdkversion", sdkVersion);
	}
	
	public static int getSdkVersion(Context context) {
		int sdkVersion = PrefsHelper.getPrefInt(context, "mzw_spf", "mzw_sdkversion", 3616);
		return sdkVersion;
	}

	/**
	 * The plain setters and getters and their _gold counterparts each use their own key in the
	 * same "mzw_spf" file, so the two sets are stored and read independently.
	 */
	public static void setLastPayName(Context context, String lastPayName) {
		PrefsHelper.savePrefString(context, "mzw_spf", "mzw_lastpay_name", lastPayName);
	}

	public static String getLastPayName(Context context) {
		String lastPayName = PrefsHelper.getPrefString(context, "mzw_spf", "mzw_lastpay_name", "");
		return lastPayName;
	}

	public static void setLastPayIcon(Context context, int lastPayIcon) {
		PrefsHelper.savePrefInt(context, "mzw_spf", "mzw_lastpay_icon", lastPayIcon);
	}

	/**
	 * Icon and title values are ints stored as they are given. When nothing has been saved, the
	 * caller's default comes back.
	 */
	public static int getLastPayIcon(Context context, int defaultIconId) {
		int lastPayIcon = PrefsHelper.getPrefInt(context, "mzw_spf", "mzw_lastpay_icon", defaultIconId);
		return lastPayIcon;
	}

	public static void setLastPayIconTitle(Context context, int lastPayIconTitle) {
		PrefsHelper.savePrefInt(context, "mzw_spf", "mzw_lastpay_icon_title", lastPayIconTitle);
	}

	public static int getLastPayIconTitle(Context context, int defaultIconTitle) {
		int lastPayIconTitle = PrefsHelper.getPrefInt(context, "mzw_spf", "mzw_lastpay_icon_title", defaultIconTitle);
		return lastPayIconTitle;
	}

	public static void setLastPayNameGold(Context context, String lastPayName) {
		PrefsHelper.savePrefString(context, "mzw_spf", "mzw_lastpay_name_gold", lastPayName);
	}

	public static String getLastPayNameGold(Context context) {
		String lastPayName = PrefsHelper.getPrefString(context, "mzw_spf", "mzw_lastpay_name_gold", "");
		return lastPayName;
	}

	public static void setLastPayIconGold(Context context, int lastPayIcon) {
		PrefsHelper.savePrefInt(context, "mzw_spf", "mzw_lastpay_icon_gold", lastPayIcon);
	}

	public static int getLastPayIconGold(Context context, int defaultIconId) {
		int lastPayIcon = PrefsHelper.getPrefInt(context, "mzw_spf", "mzw_lastpay_icon_gold", defaultIconId);
		return lastPayIcon;
	}

	public static void setLastPayIconTitleGold(Context context, int lastPayIconTitle) {
		PrefsHelper.savePrefInt(context, "mzw_spf", "mzw_lastpay_icon_title_gold", lastPayIconTitle);
	}

	public static int getLastPayIconTitleGold(Context context, int defaultIconTitle) {
		int lastPayIconTitle = PrefsHelper.getPrefInt(context, "mzw_spf", "mzw_lastpay_icon_title_gold", defaultIconTitle);
		return lastPayIconTitle;
	}

	public static void setLastPayId(Context context, String lastPayId) {
		PrefsHelper.savePrefString(context,"mzw_spf", "mzw_lastpay_id", lastPayId);
	}

	public static String getLastPayId(Context context) {
		String lastPayId = PrefsHelper.getPrefString(context,"mzw_spf","mzw_lastpay_id", "");
		return lastPayId;
	}

	public static void setLastPayIdGold(Context context, String lastPayId) {
		PrefsHelper.savePrefString(context, "mzw_spf","mzw_lastpay_id_gold", lastPayId);
	}

	public static String getLastPayIdGold(Context context) {
		String lastPayIdGold = PrefsHelper.getPrefString(context, "mzw_spf", "mzw_lastpay_id_gold", "");
		return lastPayIdGold;
	}

	public static void setChannel(Context context, String channel) {
		PrefsHelper.savePrefString(context, "mzw_spf", "mzw_channel", channel);
	}
	
	public static Drawable getAppIcon(Context context){
		Drawable appIcon = null;
		ApplicationInfo ai = getApplicationInfo2(context);
		if (ai != null) {
			appIcon = ai.loadIcon(context.getPackageManager());
		}
		return appIcon;
	}

	public static String getAppName(Context context){
		String appName = "";
		ApplicationInfo ai = getApplicationInfo2(context);
		if (ai != null) {
			appName = ai.loadLabel(context.getPackageManager()).toString();
		}
		return appName;
	}
	
	/**
	 * Lookup order: the saved "mzw_channel" in mzw_spf, then the "MZWCHANNEL" file, then the
	 * manifest metadata. A value found in the second or third place is saved to mzw_spf, so the
	 * next call returns at the first step. When the app info cannot be read, "mzw" is returned
	 * without saving, so the next call tries again.
	 */
	public static String getChannel(Context context) {
		String channel = PrefsHelper.getPrefString(context,"mzw_spf", "mzw_channel", "none");
		if("none".equals(channel)){
			channel = PrefsHelper.getPrefString(context,"MZWCHANNEL", "MZWCHANNEL", "none");
			if ("none".equals(channel)) {
				ApplicationInfo ai = getApplicationInfo2(context);
				if (ai != null) {
					// The entry may be declared as text or as a number; a numeric entry gives null
					// from getString, and that leads to the int branch.
					channel = ai.metaData.getString("mzw_channel");
					if (channel == null) {
						// Bundle.getInt returns 0 for a missing key, so an absent entry gives "0",
						// and that value is saved like any other.
						channel = "" + ai.metaData.getInt("mzw_channel");
					}
					AppInfoUtils.setChannel(context, channel);
				} else {
					channel = "mzw";
				}
			} else {
				AppInfoUtils.setChannel(context, channel);
			}
		}
		return channel;
	}
	
	/**
	 * Collects the names of all installed packages on every call, then does a linear membership
	 * test.
	 */
	private static boolean isPackageInstalled(Context context, String pkg) {
		boolean installed = false;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packInfos = pm.getInstalledPackages(0);
		List<String> postions = new ArrayList<String>();
		if (packInfos != null) {
			for (int i = 0; i < packInfos.size(); i++) {
				postions.add(packInfos.get(i).packageName);
			}
		}

		installed = postions.contains(pkg);
		return installed;
	}

  /** 打开QQ会话 */ 
    public static void openQq(Context context, String qq){  
    	// When the package is installed but the number is empty, nothing happens and no message is
    	// shown. Only a missing package shows the toast.
    	if(isPackageInstalled(context, "com.tencent.mobileqq")){
    		if(!StringUtils.isEmpty(qq)){
    			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=2"; 
    			Uri uri = Uri.parse(url);
        		Intent qqIntent = new Intent(Intent.ACTION_VIEW, uri); 
        		context.startActivity(qqIntent);
    		}
    	}else{
    		ToastUtils.showToastText(context, "QQ未安装或版本不被支持");
    	}
    }
    
	/**
	 * Falls back to "mzw" when the app info cannot be read or the "mzw_cps" entry is missing or
	 * empty.
	 */
	public static String getCps(Context context) {
		String cps = "mzw";
		ApplicationInfo ai = getApplicationInfo2(context);
		if (ai != null) {
			cps = ai.metaData.getString("mzw_cps");
		}
		if (StringUtils.isEmpty(cps)) {
			cps = "mzw";
		}

		return cps;
	}
	
	/** 该游戏的各渠道包按同一个包名取礼包 */
	public static boolean isSpecialApp(Context context) {
		return context.getPackageName().startsWith("com.netease.dhxy");
	}

	/**
	 * Returns 0 when the app's own package cannot be found.
	 */
	public static int getVersionCode(Context context) {  
	     int versionCode = 0;  
	     try {  
	         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);  
	         versionCode = packageInfo.versionCode;  
	     } catch (PackageManager.NameNotFoundException e) {  
	         e.printStackTrace();  
	     }  
	     return versionCode;  
	 }
	
    /** 获取应用的appkey, 读取manifest.xml中application节点的MZWAPPKEY参数 */
    public static String getAppKey(Context context) {  
    	
    	// The default is also used when the app info cannot be read or when MZWAPPKEY is absent or
    	// empty.
    	String appKey = "sampleappkey";
    	
    	ApplicationInfo ai = getApplicationInfo2(context);
		if (ai != null) {
			appKey = ai.metaData.getString("MZWAPPKEY");
			if(StringUtils.isEmpty(appKey)){
				appKey = "sampleappkey";
			}
		}
		
        return appKey;  
    }
   
}
