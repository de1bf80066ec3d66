/*
 * Public entry points for update prompting: each showUpdatePrompt overload opens the private
 * MZW_OLSKD_UPDATE_IGNORE preferences and starts a check through UpdateChecker with a listener
 * bound to them. That listener later calls startUpdateActivity when an update should be shown. The
 * Activity overload checks the app, the Context overload checks the game.
 */
package com.jaldara.sdk.business.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * 提示升级 - 提供用户接口
 */
public class UpdatePrompts {

    public static void showUpdatePrompt(Activity activity, int forced) {
        SharedPreferences preferences = activity.getSharedPreferences("MZW_OLSKD_UPDATE_IGNORE", Context.MODE_PRIVATE);
        UpdateChecker.checkAppUpdate(activity, new ActivityUpdateListener(preferences, activity, forced));
    }

    public static void showUpdatePrompt(Context context, int forced) {
        SharedPreferences preferences = context.getSharedPreferences("MZW_OLSKD_UPDATE_IGNORE", Context.MODE_PRIVATE);
        UpdateChecker.checkGameUpdate(context, new ContextUpdateListener(preferences, context, forced));
    }

    static void startUpdateActivity(Context context, String updateVersion,
                                    String downloadUrl, int forced) {
        Intent intent = new Intent(context, AutoUpdateActivity.class);
        intent.putExtra("updateVersion", updateVersion);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("isForced", forced);
        // NEW_TASK lets the screen start from a non-Activity Context, as the game path does.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
