/*
 * Process-wide singleton that holds configuration values in a synchronized map keyed by string.
 * init runs once: it may replace currentTag, then runs five tasks in fixed order (defaults, device
 * info, bind paths, unbind paths, mount paths), each writing values through put. Because put
 * overwrites, a key written by a later task replaces an earlier one. get returns null for unknown
 * keys and before init.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ConfigRegistry {

    public static String defaultTag = "mzw";

    public static String internationalTag = "mzw_international";

    public static String currentTag = defaultTag;

    private static ConfigRegistry instance = new ConfigRegistry();

    private boolean initialized;
    // 所有可由外部获取的配置，都来自此。
    private Map<String, RegisteredValue> entries;
    private List<Task> tasks;

    private ConfigRegistry() {
        entries = Collections.synchronizedMap(new HashMap<String, RegisteredValue>());
        tasks = new LinkedList<Task>();
    }

    public static ConfigRegistry getInstance() {
        return instance;
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
     * caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        RegisteredValue nameValue = entries.get(key);
        return (nameValue != null ? (T) nameValue.getValue() : null);
    }

    public void init(Context context, String sharedPreferenName) {
        if (initialized) {
            return;
        }
        if (!TextUtils.isEmpty(sharedPreferenName)) {
            currentTag = sharedPreferenName;
        }
        tasks.add(new DefaultSettingsTask(context, this));
        tasks.add(new DeviceInfoTask(context, this));
        tasks.add(new BindPathsTask(context, this));
        tasks.add(new UnbindPathsTask(context, this));
        tasks.add(new MountPathsTask(context, this));

        // An exception from one task is printed and the following tasks still run.
        for (Task task : tasks) {
            try {
                task.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initialized = true;
    }

    public void put(String key, Object value, Task task) {
        RegisteredValue v = new RegisteredValue(task, value);
        entries.put(key, v);
    }

}
