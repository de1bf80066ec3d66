/*
 * Key and default value of one persisted setting; DefaultSettingsTask reads each such constant in
 * SettingKeys by reflection.
 */
package com.jaldara.sdk.business.update.config;

public final class Setting {
    private String key;
    private Object defaultValue;

    public Setting(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
