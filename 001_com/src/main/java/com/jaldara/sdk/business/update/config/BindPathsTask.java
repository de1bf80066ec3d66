/*
 * Copies every entry of the private mzw_bind_paths preferences into the registry under the same
 * key, with this task as owner; any Throwable is printed, ending the copy without failing registry
 * init.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;

import java.util.Map;

public class BindPathsTask extends BaseTask {

    public BindPathsTask(Context context, ConfigRegistry registry) {
        super(context, registry);
    }

    @Override
    public void start() {
        try {
            preferences = context.getSharedPreferences("mzw_bind_paths", Context.MODE_PRIVATE);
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
