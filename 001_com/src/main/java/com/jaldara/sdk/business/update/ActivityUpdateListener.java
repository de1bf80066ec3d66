/*
 * Receives an app update check result and, when it passes every filter, opens the update screen
 * through UpdatePrompts. It returns silently on a null result, an app info whose package name is
 * not "0", a missing detail, a version equal to the stored UPDATE_IGNORE_VERSION, or a download
 * URL that is empty, the text "null", or not ending in "apk".
 */
package com.jaldara.sdk.business.update;

import android.app.Activity;
import android.content.SharedPreferences;

import com.jaldara.sdk.business.update.common.AppInfo;
import com.jaldara.sdk.business.update.common.UpdateCheckResult;
import com.jaldara.sdk.business.update.common.UpdateInfo;

class ActivityUpdateListener implements AppUpdateCallback {
    private final SharedPreferences preferences;
    private final Activity activity;
    /**
     * Passed through unchanged as the isForced extra of the update screen.
     */
    private final int forced;

    ActivityUpdateListener(SharedPreferences preferences, Activity activity, int forced) {
        this.preferences = preferences;
        this.activity = activity;
        this.forced = forced;
    }

    @Override
    public void onResult(UpdateCheckResult updateCheckResult) {
        if (updateCheckResult == null) return;

        AppInfo appInfo = updateCheckResult.getAppInfo();
        if (appInfo == null || !appInfo.getPackageName().equals(String.valueOf(0)))
            return;

        UpdateInfo updateInfo = updateCheckResult.getDetail();
        if (updateInfo == null) return;

        // With nothing stored the ignored version is "0", so only an update whose version is
        // exactly "0" is then skipped.
        String ignoreVersion = preferences.getString("UPDATE_IGNORE_VERSION", "0");
        String updateVersion = updateInfo.getVersion();
        // 更新版本为已忽略的版本时不提示
        if (updateVersion.equals(ignoreVersion))
            return;

        String downloadUrl = updateInfo.getDownloadUrl();
        if (downloadUrl != null && !"".equals(downloadUrl) && !"null".equals(downloadUrl)
                && downloadUrl.endsWith("apk")) {
            UpdatePrompts.startUpdateActivity(activity, updateVersion, downloadUrl, forced);

        }
    }

    @Override
    public void onError(String error) {

    }
}
