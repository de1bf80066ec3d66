/*
 * Gathers device and network facts: local IP, network generation, memory, screen metrics,
 * identifiers, model, brand, MAC and CPU platform. getDeviceInfoSummary joins them into one
 * readable text. Identifiers fall back on one another: getImei uses getAndroidId without
 * READ_PHONE_STATE, and getAndroidId uses getUniqueId when the system ID is blank or a fixed known
 * value. getUniqueId and getCpuInfo cache results in the "mzw_spf" preferences, and getMacAddress
 * caches in DeviceStore, so later calls reuse earlier values.
 */
package com.jaldara.sdk.core.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class SystemInfoUtils {

    private static String TAG = "OSInfoManagerUtils";

    /**
     * Walks every interface and every address. Each match overwrites ip_str, so the last
     * non-loopback IPv4 address found wins. If an exception occurs, whatever was found so far is
     * returned, or "" if nothing was found.
     */
    public static String getLocalIpAddress() {
        String ip_str = "";
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && (inetAddress instanceof Inet4Address)) {
                        ip_str = inetAddress.getHostAddress().toString();
                    }

                }
            }
        } catch (Exception ex) {
            ;
        }
        return ip_str;
    }

    /**
     * Returns the text "null" when there is no active network and "wifi" for Wi-Fi. Listed mobile
     * subtypes map to "2g", "3g" or "4g"; for example, HSDPA gives "3g". Other mobile subtypes and
     * other connection types return "".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkINfo = connMgr.getActiveNetworkInfo();

        String networkType = "";
        if (networkINfo == null) {
            networkType = "null";
        } else if (networkINfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = "wifi";
        } else if (networkINfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            int nType = networkINfo.getSubtype();
            if (nType == TelephonyManager.NETWORK_TYPE_GPRS) {
                return "2g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_UMTS) {
                return "3g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_HSDPA) {
                return "3g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_CDMA) {
                return "2g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_EDGE) {
                return "2g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                return "3g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                return "3g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                return "3g";
            } else if (nType == TelephonyManager.NETWORK_TYPE_LTE) {
                return "4g";
            }
        }
        return networkType;
    }

    /**
     * A null argument is ignored and close failures are swallowed, so it can be called from
     * finally blocks without further handling.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null && closeable instanceof Closeable) {
                closeable.close();
            }
        } catch (IOException ex) {
            // ignore exception
        }
    }


    // 判断某一程序是否安装的方法 true 为已经安装，否则为否
    public static boolean isPackageInstalled(Context context, String appPkName) {
        // 获取已经安装的应用程序集合
        List<PackageInfo> infoList = context.getPackageManager()
                .getInstalledPackages(0);
        List<String> nameList = new ArrayList<String>();
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                nameList.add(infoList.get(i).packageName);
            }
        }
        return nameList.contains(appPkName);
    }

    /**
     * Returns the first output line of the getprop command, or "" when that line is empty or the
     * command fails. getCpuInfo uses it when the board platform is blank.
     */
    private static String getMediatekPlatform() {
        InputStream process = null;
        BufferedReader reader = null;
        try {
            String command = "getprop ro.mediatek.platform";
            process = Runtime.getRuntime().exec(command).getInputStream();
            reader = new BufferedReader(new InputStreamReader(process));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                return line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            closeQuietly(process);
        }
        return "";
    }

    public static String getAvailableMemory(Context ctx) {
        ActivityManager am = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Formatter turns the available bytes into a short human-readable size.
        return Formatter.formatFileSize(ctx, mi.availMem);
    }

    public static String getTotalMemory(Context ctx) {
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        String[] arrayOfString;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader,
                    8192);
            // Splitting the first meminfo line on whitespace puts the number at index 1. For
            // example, "MemTotal: 2048 kB" gives 2048 * 1024 = 2097152 bytes. On an IOException
            // the value stays 0 and a zero size is formatted.
            str2 = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            arrayOfString = str2.split("\\s+");
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte

            localBufferedReader.close();

        } catch (IOException e) {
        }

        return Formatter.formatFileSize(ctx, initial_memory);// Byte转换为KB或者MB，内存大小规格化
    }

    /**
     * Reads the resources' display metrics: pixel height here, pixel width and densityDpi in the
     * next two methods.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    public static String getAndroidId(Context context) {
        String androidID = "";
        try {
            androidID = Settings.System.getString(context.getContentResolver(),
                    "android_id");
        } catch (Exception e) {
        }
        // A blank ID, or this one fixed value, is replaced by the app's persistent unique ID from
        // getUniqueId.
        if (TextUtils.isEmpty(androidID) || "9774d56d682e549c".equals(androidID)) {
            androidID = getUniqueId(context);
        }
        return androidID;
    }

    public static String getImei(Context context) {
        // Without READ_PHONE_STATE the result is the Android ID (or unique ID) rather than the
        // telephony device ID.
        if (PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephoneManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return telephoneManager.getDeviceId();
        } else {
            return getAndroidId(context);
        }
    }

    public static String getPhoneNumber(Context context) {
        // Always returns null, which the summary prints as "null".
        return null;
    }

    public static boolean canReadSms(Context context) {
        return PermissionChecker.hasPermission(context, Manifest.permission.READ_SMS);
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // True only when the SIM reports READY. Absent, locked or unknown states give false.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getDeviceModel(Context context) {
         return  android.os.Build.MODEL;
    }

    public static String getDeviceBrand(Context context) {
          return android.os.Build.BRAND;
    }

    public static String getMacAddress(Context context) {
        // The cached MAC is read from DeviceStore under a context-derived key. A blank cached
        // value triggers a fresh Wi-Fi read, which is written back even if that read is itself
        // blank.
        String mKey = DeviceStore.getMacKey(context);
        String macAddress = DeviceStore.readStore(mKey);
        if (TextUtils.isEmpty(macAddress)) {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMgr.getConnectionInfo();
            macAddress = info.getMacAddress();
            DeviceStore.writeStore(mKey, macAddress);
        }
        return macAddress;
    }

    public static String getUniqueId(Context context) {
        // A value stored in preferences wins. Otherwise, with WRITE_EXTERNAL_STORAGE, an ID
        // already in DeviceStore is reused, or else a random UUID is created. Either way the
        // result is saved to preferences so later calls return the same value.
        String uniqueId = PrefsHelper.getPrefString(context, "mzw_spf", "mzw_uniqueID", "");
        if (TextUtils.isEmpty(uniqueId)) {
            boolean permission = PermissionChecker.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission) {
                String mKey = DeviceStore.getDensityKey(context);
                String sdcard_uuid = DeviceStore.readStore(mKey);
                if (TextUtils.isEmpty(sdcard_uuid)) {
                    sdcard_uuid = UUID.randomUUID().toString();
                }
                uniqueId = sdcard_uuid;
                PrefsHelper.savePrefString(context, "mzw_spf", "mzw_uniqueID", uniqueId);
            } else {
                uniqueId = UUID.randomUUID().toString();
                PrefsHelper.savePrefString(context, "mzw_spf", "mzw_uniqueID", uniqueId);
            }
        }

        return uniqueId;
    }

    public static String getCpuInfo(Context context) {
        // A cached platform is returned as is. Otherwise getprop ro.board.platform is read,
        // falling back to getMediatekPlatform when that is blank. Only a non-empty result is
        // cached, so a failed lookup is retried on the next call.
        String cpuModel = PrefsHelper.getPrefString(context, "mzw_spf", "cpu_key", "");
        if (TextUtils.isEmpty(cpuModel)) {
            InputStream process = null;
            BufferedReader reader = null;
            String command;
            try {
                command = "getprop ro.board.platform";
                process = Runtime.getRuntime().exec(command).getInputStream();
                reader = new BufferedReader(new InputStreamReader(process));
                String line = reader.readLine();
                if (TextUtils.isEmpty(line)) {
                    line = getMediatekPlatform();
                }
                cpuModel = line;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(reader);
                closeQuietly(process);
            }
            if (!TextUtils.isEmpty(cpuModel)) {
                PrefsHelper.savePrefString(context, "mzw_spf", "cpu_key", cpuModel);
            }
        }
        return cpuModel;
    }

    public static String getDeviceInfoSummary(Context context) {
        // Each line calls its getter afresh. getImei and getAndroidId can reach getUniqueId, so
        // building this text may create and save the unique ID as a side effect.
        String deviceIntro = "信息如下:";
        deviceIntro += "\n可用内存大小为:" + getAvailableMemory(context);
        deviceIntro += "\n总内存大小为:" + getTotalMemory(context);
        deviceIntro += "\n当前网络类型为:" + getNetworkType(context);
        deviceIntro += "\n当前ip为:" + getLocalIpAddress();
        deviceIntro += "\n当前imei为:" + getImei(context);
        deviceIntro += "\n当前电话号码为:" + getPhoneNumber(context);
        deviceIntro += "\n当前设备型号为:" + getDeviceModel(context);
        deviceIntro += "\n当前设备品牌为:" + getDeviceBrand(context);
        deviceIntro += "\n当前mac地址为:" + getMacAddress(context);
        deviceIntro += "\n当前cpu型号为:" + getCpuInfo(context);
        deviceIntro += "\n当前androidID号为:" + getAndroidId(context);
        deviceIntro += "\n当前UniqueID号为:" + getUniqueId(context);
        return deviceIntro;
    }

}
