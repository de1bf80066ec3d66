/*
 * Builds the request parameters the SDK sends to its server: a map of device and user details, and
 * two query strings signed with a nested digest. Device data comes from the current activity when
 * there is one, else from the application context, through the app and system info helpers. User
 * fields come from the account manager's current user. Both signed builders hash the digest of a
 * fixed secret joined with the exact parameter string, so field order and the time value must
 * match between the signed text and the sent text. decodeString is a standalone byte shift over
 * alternate characters.
 */
package com.jaldara.sdk.core.util;

import android.content.Context;
import android.os.Build;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;

/**
 * 参数构造类
 */
public class ParamBuilder {

    /**
     * 还原字符串：偶数位置的字节减一（'0'变为'9'，'a'变为'f'）
     * @param ret
     * @return
     */
    public static String decodeString(String ret) {
        // Null or empty input gives an empty string instead of an exception.
        if (StringUtils.isEmpty(ret)) {
            return "";
        }
        byte[] bytes = ret.getBytes();
        // Only even indexes 0, 2, 4… are shifted and odd ones pass through, so "a1b2" becomes
        // "f1a2": 'a' wraps to 'f' and 'b' drops to 'a'.
        for (int i = 0; i < bytes.length; i += 2) {
            if (bytes[i] == 0x30) {
                bytes[i] = 0x39;
            } else if (bytes[i] == 0x61) {
                bytes[i] = 0x66;
            } else {
                bytes[i] = (byte) (bytes[i] - 1);
            }
        }
        // The shifted bytes are read back as UTF-8, and an unsupported-charset failure falls back
        // to an empty string.
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 构建带签名的参数
     * @param uid
     * @param appKey
     * @param sdkVersion
     * @return
     */
    public static String buildSignedParams(String uid, String appKey, String sdkVersion) {
        // This is milliseconds since the epoch, and the same value goes into both the signed
        // string and the returned query.
        long time = System.currentTimeMillis();

        // The signed string and the returned query list uid, appkey, sdkversion and time in the
        // same order with the same values, so the signature covers exactly what is sent; keep the
        // two in step.
        String signStr = "uid=" + uid + "&appkey=" + appKey + "&sdkversion=" + sdkVersion + "&time=" + time;
        // 签名 = hash(hash(密钥) + 参数串)
        String sign = DigestUtils.digest(DigestUtils.digest("SIGN_SECRET_PLACEHOLDER") + signStr);

        // Unlike buildSignedDeviceQuery, this result starts with '?', ready to append to a URL
        // path.
        return "?uid=" + uid + "&appkey=" + appKey + "&sdkversion=" + sdkVersion + "&time=" + time + "&sign=" + sign;
    }

    /**
     * 获取设备相关信息
     * 
     * @return
     */
    public static HashMap<String, String> getDeviceInfo() {
        // Prefers the foreground activity and falls back to the application context; if both are
        // null, the later null checks use the application instance itself.
        Context context = MzwApplication.getInstance().getCurrentActivity();
        if (context == null) {
            context = MzwApplication.getInstance().getApplicationContext();
        }
        String network = SystemInfoUtils.getNetworkType(context);
        // An empty result, or the literal text "null", from the network helper is reported as
        // "other".
        if ("".equals(network) || "null".equals(network)) {
            network = "other";
        }

        // Several keys carry the same value under two names, for example sdkversion and version,
        // uid and userid, and accesstoken and token.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model", Build.MODEL);//网游：机型
        params.put("brand", Build.MANUFACTURER);//网游：厂商
        params.put("fingerprint", Build.FINGERPRINT);
        params.put("uniqueid", SystemInfoUtils.getUniqueId(context));
        params.put("packagename", context == null ? MzwApplication.getInstance().getPackageName() : context.getPackageName());
        // When the configured app key equals a fixed key value, a fixed package name is sent in
        // place of the real one; otherwise this value matches packagename.
        params.put(
                "package",
                "APP_KEY_PLACEHOLDER"
                        .equals(AppInfoUtils.getAppKey(context == null ? MzwApplication.getInstance() : context)) ? "com.example.partner.game"
                        : context == null ? MzwApplication.getInstance().getPackageName() : context.getPackageName());
        params.put("versioncode", String.valueOf(AppInfoUtils.getVersionCode(context)));
        params.put("sdkversion", String.valueOf(AppInfoUtils.getSdkVersion(context)));

        params.put("version", String.valueOf(AppInfoUtils.getSdkVersion(context)));//网游
        params.put("imei", SystemInfoUtils.getImei(context));//网游
        params.put("mac", SystemInfoUtils.getMacAddress(context));//网游
        params.put("systemversion", String.valueOf(Build.VERSION.SDK_INT));//网游
        params.put("channel", AppInfoUtils.getChannel(context));//网游
        params.put("appkey", AppInfoUtils.getAppKey(context));//网游
        params.put("cpu", SystemInfoUtils.getCpuInfo(context));//网游
        params.put("country", Locale.getDefault().getCountry());//网游
        params.put("density", String.valueOf(SystemInfoUtils.getDensity(context)));//网游
        params.put("width", String.valueOf(SystemInfoUtils.getScreenWidth(context)));//网游
        params.put("height", String.valueOf(SystemInfoUtils.getScreenHeight(context)));//网游
        params.put("website", AppConfig.website);
        params.put("cps", AppInfoUtils.getCps(context));//网游
        params.put("network", network);//网游：网络类型
        // This is in seconds, unlike the millisecond time used by the two signed builders.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));//网游
        User user = AccountManager.getCurrentUser();

        if (user != null) {//在不需要登陆的情况下有可能为null
            // When no one is logged in, the user keys are absent from the map rather than empty.
            params.put("uid", user.getUserid());
            params.put("userid", user.getUserid());//网游
            params.put("username", user.getUsername());//网游
            params.put("accesstoken", user.getAccesstoken());//网游
            params.put("token", user.getAccesstoken());//网游
        }
        return params;
    }

    /**
     * 构建带设备信息和签名的查询字符串
     * 
     * @return
     */
    public static String buildSignedDeviceQuery() {
        // Uses the same context choice as getDeviceInfo.
        Context context = MzwApplication.getInstance().getCurrentActivity();
        if (context == null) {
            context = MzwApplication.getInstance().getApplicationContext();
        }
        User user = AccountManager.getCurrentUser();
        String model = Build.MODEL;
        String osversion = String.valueOf(Build.VERSION.SDK_INT);
        String appkey = AppInfoUtils.getAppKey(context);
        String gameversion = String.valueOf(AppInfoUtils.getVersionCode(context));
        String network = SystemInfoUtils.getNetworkType(context);
        if ("".equals(network) || "null".equals(network)) {
            network = "other";
        }
        // With no current user, an empty uid is signed and sent instead of the field being left
        // out.
        String uid = user == null ? "" : user.getUserid();
        String sdkversion = String.valueOf(AppInfoUtils.getSdkVersion(context));
        String deviceid = SystemInfoUtils.getImei(context);
        // When the IMEI helper returns nothing, the unique id is used as the device id.
        if (StringUtils.isEmpty(deviceid)) {
            deviceid = SystemInfoUtils.getUniqueId(context);
        }
        long time = System.currentTimeMillis();

        // The field order here is the order in the returned query, and the signature covers this
        // exact text, so adding or reordering fields changes every signature.
        String signStr = "model=" + model + "&osversion=" + osversion + "&appkey=" + appkey + "&gameversion="
                + gameversion + "&network=" + network + "&uid=" + uid + "&sdkversion=" + sdkversion + "&deviceid="
                + deviceid + "&time=" + time;
        // Uses the same nested digest as buildSignedParams: the digest of the secret's digest
        // concatenated with the parameter string.
        String signedStr = DigestUtils.digest(DigestUtils.digest("SIGN_SECRET_PLACEHOLDER") + signStr);
        // There is no leading '?', so callers supply the separator.
        return signStr + "&sign=" + signedStr;
    }

}
