/*
 * Declares the settings DefaultSettingsTask loads: each field of type Setting here is found by
 * reflection, stored in mzw_settings with its default when absent, and registered under its key.
 * Defaults are Boolean or Integer, except downloadpath, whose null default is replaced by a
 * computed path.
 */
package com.jaldara.sdk.business.update.config;

public interface SettingKeys {
    Setting downloadPath = new Setting("downloadpath", null);
    /**
     * A new constant needs a unique key and a default of a type saveSetting can persist: String,
     * Boolean, Integer, Long or Float.
     */
    Setting autoInstall = new Setting("auto_install", true);
    Setting rootInit = new Setting("root_init", false);
    Setting installSdcard = new Setting("install_sdcard", false);
    Setting silentInstall = new Setting("silent_install", false);
    Setting downloadWakeLock = new Setting("download_wake_lock", false);
    Setting downloadAutoWifi = new Setting("download_auto_wifi", true);
    Setting imageLoad = new Setting("imageload", false);
    Setting wifiDownload = new Setting("wifidownload", true);
    Setting imageLoadInit = new Setting("imageloadinit", false);
    Setting updateCheck = new Setting("updatecheck", true);
    Setting verifyInstall = new Setting("verifyinstall", true);
    Setting version = new Setting("version", -1);
    Setting downloadPlayAudio = new Setting("download_playaudio", true);
    Setting installPlayAudio = new Setting("install_playaudio", true);
    Setting installPopMsg = new Setting("install_popmsg", true);
    Setting installAutoDelete = new Setting("install_autodelete", false);
    Setting downloadLimit = new Setting("download_limit", 2);
    Setting externalMount = new Setting("external_mount", false);
    Setting changeLanguage = new Setting("change_language", 0);
}
