/*
 * Fills the registry with storage paths and with every Setting declared in SettingKeys, backed by
 * the private mzw_settings preferences. start opens those preferences first, since initPaths and
 * saveSetting both write through that field. initPaths creates the directories and records them;
 * the settings loop then prefers a stored value over a setting's default and writes the default
 * back when nothing is stored, so later runs read the persisted value.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultSettingsTask implements Task {

    private Context context;
    private SharedPreferences preferences;
    private ConfigRegistry registry;

    public DefaultSettingsTask(Context context, ConfigRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    /**
     * A failure to create the directory, including mkdirs returning false, is not reported, and
     * the path is registered anyway.
     */
    private void ensureDir(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void appendPath(String key, String path) {
        ensureDir(path);
        registry.put(key, path, this);
    }

    private void initPaths() {
        String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!externalDir.endsWith("/")) {
            externalDir += "/";
        }
        // For example, with external storage at /sdcard and package a.b, the root is
        // /sdcard/android/data/a.b/ and the image path /sdcard/android/data/a.b/image.
        String rootPath = externalDir + "android/data/" + context.getPackageName() + "/";
        String defaultDownloadPath = preferences.getString(SettingKeys.downloadPath.getKey(), null);

        // A stored download path takes precedence over this default, and whichever is chosen is
        // written back, so it is stored from then on.
        String downloadPath = externalDir + "MzwDownloads" + "/";

        if (!TextUtils.isEmpty(defaultDownloadPath)) {
            downloadPath = defaultDownloadPath;
        }

        appendPath("path_root", rootPath);
        appendPath("path_image", rootPath + "image");
        appendPath("path_xml", rootPath + "xml");
        appendPath("path_serial", rootPath + "serial");
        appendPath("path_splash", rootPath + "splash");
        appendPath("path_updates", rootPath + "updates");

        appendPath(SettingKeys.downloadPath.getKey(), downloadPath);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SettingKeys.downloadPath.getKey(), downloadPath);
        editor.commit();
    }

    private List<Field> findSettingFields() {
        Class clazz = SettingKeys.class;

        // getFields returns public fields, and interface constants such as those in SettingKeys
        // are implicitly public static.
        Field[] fields = clazz.getFields();
        List<Field> rf = new ArrayList<Field>();
        for (Field f : fields) {
            // Every public Setting field of SettingKeys is picked up.
            if (f.getType() == Setting.class) {
                rf.add(f);
            }
        }
        return rf;
    }

    @Override
    public void start() {
        try {
            preferences = context.getSharedPreferences("mzw_settings", Context.MODE_PRIVATE);

            initPaths();
            List<Field> fields = findSettingFields();

            for (Field field : fields) {
                try {
                    // The fields are static, so get needs no instance.
                    Setting setting = (Setting) field.get(null);

                    String key = setting.getKey();
                    Object defaultValue = setting.getDefaultValue();

                    // The stored map is fetched and scanned again for each setting key.
                    @SuppressWarnings("unchecked") HashMap<String, Object> all = (HashMap<String, Object>) preferences
                            .getAll();

                    boolean hit = false;
                    if (all != null) {
                        for (Map.Entry<String, Object> entry : all.entrySet()) {
                            if (entry.getKey().equals(key)) {
                                defaultValue = entry.getValue();
                                hit = true;
                                break;
                            }
                        }
                    }

                    // For example, auto_install with nothing stored is saved as true and
                    // registered as true; downloadpath is always stored by initPaths first, so it
                    // counts as a hit.
                    if (!hit) {
                        saveSetting(key, defaultValue);
                    }

                    registry.put(key, defaultValue, this);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * @param key   配置key
     * @param value 配置值
     */
    public void saveSetting(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Values of other types, and null, match no branch, so commit then writes no change.
        if (value instanceof java.lang.String) {
            editor.putString(key, (String) value);
        }
        if (value instanceof java.lang.Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof java.lang.Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof java.lang.Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof java.lang.Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.commit();
    }

}
