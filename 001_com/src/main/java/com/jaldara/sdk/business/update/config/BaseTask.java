/*
 * Empty Task base holding the Context, the registry and a preferences field that subclasses assign
 * in start before reading it.
 */
package com.jaldara.sdk.business.update.config;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseTask implements Task {

    protected Context context;
    protected ConfigRegistry registry;
    protected SharedPreferences preferences;

    public BaseTask(Context context, ConfigRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    @Override
    public void start() {
    }

}
