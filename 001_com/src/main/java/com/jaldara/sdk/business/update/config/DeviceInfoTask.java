/*
 * Registers device and build facts under fixed keys: manufacturer, model, app version, SDK level,
 * and platform, density, sensor, camera and id values from GeneralUtils. Unlike the other tasks it
 * has no catch, so an exception while gathering reaches the try in ConfigRegistry.init and none of
 * its values are registered.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;

import com.jaldara.sdk.business.update.common.GeneralUtils;

public class DeviceInfoTask implements Task {

    private Context context;
    private ConfigRegistry registry;

    public DeviceInfoTask(Context context, ConfigRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    @Override
    public void start() {
        String brand = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // Appending "" turns the numeric and boolean values into Strings before they are stored.
        String mzwVersion = GeneralUtils.getVersionCode(context) + "";
        String sysVersion = android.os.Build.VERSION.SDK_INT + "";
        String platform = GeneralUtils.getPlatform();
        String density = GeneralUtils.getDensityDpi(context) + "";
        String sensor  = GeneralUtils.hasAccelerometer(context)+"";
        String camera  = GeneralUtils.getDefaultType()+"";
        String deviceId = GeneralUtils.getAndroidId(context);

        registry.put("brand", brand, this);
        registry.put("model", model, this);
        registry.put("mzwversion", mzwVersion, this);
        registry.put("sysversion", sysVersion, this);

        registry.put("cpu", platform, this);
        registry.put("density", density, this);
        registry.put("sensor", sensor, this);
        registry.put("camera", camera,  this);
        registry.put("deviceid",deviceId, this);

    }

}
