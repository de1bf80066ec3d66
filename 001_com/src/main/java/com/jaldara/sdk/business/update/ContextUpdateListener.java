/*
 * Handles a game update list result like ActivityUpdateListener handles a check result, but takes
 * the version from the first item's message and the download URL from the name of that item's
 * first file. It returns without effect on a null result, an app info whose package name is not
 * "0", an empty item array, an ignored version, or a URL failing the apk check; otherwise it
 * starts the update screen from the stored Context.
 */
package com.jaldara.sdk.business.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldara.sdk.business.update.common.AppInfo;
import com.jaldara.sdk.business.update.common.UpdateFileInfo;
import com.jaldara.sdk.business.update.common.GameUpdateResult;
import com.jaldara.sdk.business.update.common.GameUpdateItem;

class ContextUpdateListener implements GameUpdateCallback {
    private final SharedPreferences preferences;
    private final Context context;
    private final int forced;

    ContextUpdateListener(SharedPreferences preferences, Context context, int forced) {
        this.preferences = preferences;
        this.context = context;
        this.forced = forced;
    }

    @Override
    public void onResult(GameUpdateResult updateListResult) {
        if (updateListResult == null) return;

        AppInfo appInfo = updateListResult.getAppInfo();
        if (appInfo == null || !appInfo.getPackageName().equals(String.valueOf(0)))
            return;

        GameUpdateItem[] items = updateListResult.getItems();
        if (items == null || items.length <= 0)
            return;

        // Only the first item is considered; any later items are ignored.
        GameUpdateItem updateResponse = items[0];

        // Starts empty, so an item with no files falls through the URL check below and shows
        // nothing.
        String downloadUrl = "";
        String ignoreVersion = preferences.getString("UPDATE_IGNORE_VERSION", "0");

        // The message serves as the version, both for the ignore check and as the updateVersion
        // extra.
        String updateVersion = updateResponse.getMessage();

        // 更新版本为已忽略的版本时不提示
        if (updateVersion.equals(ignoreVersion))
            return;

        UpdateFileInfo[] files = updateResponse.getFiles();
        if (files != null && files.length > 0) {
            downloadUrl = files[0].getName();
        }

        if (downloadUrl != null && !"".equals(downloadUrl) && !"null".equals(downloadUrl)
                && downloadUrl.endsWith("apk")) {
            UpdatePrompts.startUpdateActivity(context, updateVersion, downloadUrl, forced);
        }
    }

    @Override
    public void onError(String error) {

    }
}
