package com.jaldara.sdk.business.update.common;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;

/**
 * 升级模块用到的设备信息
 */
public class GeneralUtils {

	public static boolean isWifiConnected(Context context) {
		return "wifi".equals(SystemInfoUtils.getNetworkType(context));
	}

	public static int getVersionCode(Context context) {
		return AppInfoUtils.getVersionCode(context);
	}

	/** CPU架构，如 armeabi-v7a */
	@SuppressWarnings("deprecation")
	public static String getPlatform() {
		return Build.CPU_ABI;
	}

	public static int getDensityDpi(Context context) {
		return SystemInfoUtils.getDensity(context);
	}

	public static boolean hasAccelerometer(Context context) {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	/** 摄像头个数 */
	@SuppressWarnings("deprecation")
	public static int getDefaultType() {
		return Camera.getNumberOfCameras();
	}

	public static String getAndroidId(Context context) {
		return SystemInfoUtils.getAndroidId(context);
	}
}
