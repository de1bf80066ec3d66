/*
 * Copies every entry of the private mzw_mount preferences into the registry with this task as
 * owner, and registers mount_success as 1 when that file holds no entries; any Throwable is
 * printed rather than propagated.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;

import java.util.Map;

public class MountPathsTask extends BaseTask {

    public MountPathsTask(Context context, ConfigRegistry registry) {
        super(context, registry);
    }

    @Override
    public void start() {
        try {
            preferences = context.getSharedPreferences("mzw_mount", Context.MODE_PRIVATE);
            @SuppressWarnings("unchecked")
            Map<String, ?> mounts = preferences.getAll();

            for (Map.Entry<String, ?> entry : mounts.entrySet()) {
                registry.put(entry.getKey(), entry.getValue(), this);
            }

            if (mounts == null || mounts.size() == 0) {
                // A stored mount_success entry is copied by the loop above, so this value applies
                // only to an empty file.
                registry.put("mount_success", 1, this);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
