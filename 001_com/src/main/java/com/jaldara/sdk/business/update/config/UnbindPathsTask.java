/*
 * Copies every entry of the private mzw_unbind_paths preferences into the registry under its own
 * key; since it runs after BindPathsTask, a key present in both files ends with this file's value.
 * Any Throwable is printed.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;

import java.util.Map;

public class UnbindPathsTask extends BaseTask {

    public UnbindPathsTask(Context context, ConfigRegistry registry) {
        super(context, registry);
    }

    @Override
    public void start() {
        try {
            preferences = context.getSharedPreferences("mzw_unbind_paths", Context.MODE_PRIVATE);
            @SuppressWarnings("unchecked")
            Map<String, ?> mounts = preferences.getAll();

            for (Map.Entry<String, ?> entry : mounts.entrySet()) {
                registry.put(entry.getKey(), entry.getValue(), this);
            }

            if (mounts != null && mounts.size() != 0) {
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
