/*
 * Handles the update screen's download button. If com.jaldara.market is absent, it swaps the
 * download layout for the progress layout and hands itself to a MarketInstallTask on TaskExecutor.
 * If the package is present, it launches it with update details from AppConfig and then closes
 * this activity, every activity the application tracks and the game activity.
 */
package com.jaldara.sdk.business.update;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.service.MzwService;

class DownloadClickListener implements View.OnClickListener {

    final DownloadActivity activity;

    final LinearLayout downloadLayout;
    final LinearLayout progressLayout;

    final TextView statusView;

    final ProgressBar progressBar;

    DownloadClickListener(DownloadActivity activity, LinearLayout downloadLayout, LinearLayout progressLayout, TextView statusView, ProgressBar progressBar) {
        this.activity = activity;
        this.downloadLayout = downloadLayout;
        this.progressLayout = progressLayout;
        this.statusView = statusView;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {

        if (!SystemInfoUtils.isPackageInstalled(activity, "com.jaldara.market")) {
            downloadLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            statusView.setText(R.string.mzw__download_preparing);

            // The task gets this listener so later steps can reach the activity and the views kept
            // in its fields, as the status updaters do through owner.task.listener.
            TaskExecutor.execute(new MarketInstallTask(this));

        } else {

            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.jaldara.market");
            // Only the id, taken as text from AppConfig.updateVid, and the package name vary; the
            // other extras are fixed strings.
            intent.putExtra("link", "");
            intent.putExtra("type", "1");
            intent.putExtra("id", AppConfig.updateVid + "");
            intent.putExtra("packageName", AppConfig.updatePackageName);
            intent.putExtra("isDownloadSoon", "0");
            intent.putExtra("isOnlineGame", "1");

            // The market is started before anything is finished, so the launch still uses a live
            // activity.
            activity.startActivity(intent);
            activity.finish();

            MzwApplication.getInstance().finishAllActivities();
            MzwService.gameActivity.finish();
        }
    }
}
