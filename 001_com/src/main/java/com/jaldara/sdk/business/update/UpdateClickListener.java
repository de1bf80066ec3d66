/*
 * Handles a tap on the update button. If the market app is installed, the update is handed to that
 * app through launch-intent extras, and the SDK activities and the game are then closed. Otherwise
 * the button row is hidden, the progress row is shown, and a RetryRunnable is queued on
 * TaskExecutor. The views are kept in package-private final fields so the download runnables can
 * reach them through this listener.
 */
package com.jaldara.sdk.business.update;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.service.MzwService;

/**
 * 更新按钮监听
 */
class UpdateClickListener implements OnClickListener {

	final DownloadActivity activity;
	final LinearLayout buttonLayout;
	final LinearLayout progressLayout;
	final TextView statusText;
	final ProgressBar progressBar;

	UpdateClickListener(DownloadActivity activity, LinearLayout buttonLayout, LinearLayout progressLayout,
			TextView statusText, ProgressBar progressBar) {
		this.activity = activity;
		this.buttonLayout = buttonLayout;
		this.progressLayout = progressLayout;
		this.statusText = statusText;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View v) {
		// Whether the market app is installed decides the whole path: hand off to the market, or
		// download inside the SDK.
		if (SystemInfoUtils.isPackageInstalled(activity, "com.jaldara.market")) {
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.jaldara.market");
			intent.putExtra("link", "");
			intent.putExtra("type", "1");
			// Concatenating with an empty string turns AppConfig.updateVid into the String extra
			// the market reads.
			intent.putExtra("id", "" + AppConfig.updateVid);
			intent.putExtra("packageName", AppConfig.updatePackageName);
			intent.putExtra("isDownloadSoon", "0");
			intent.putExtra("isOnlineGame", "1");
			activity.startActivity(intent);
			// Finishing this activity before the others keeps the dialog from staying behind once
			// the market opens.
			activity.finish();
			MzwApplication.getInstance().finishAllActivities();
			// The game is closed as well, because the market app now owns the update.
			MzwService.gameActivity.finish();
		} else {
			// The views are switched before the task is queued, so the progress row is already
			// visible when the download runnables start writing to it.
			buttonLayout.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			statusText.setText(R.string.mzw_download_start);
			// RetryRunnable receives this listener, and through it the views and activity.
			TaskExecutor.execute(new RetryRunnable(this));
		}
	}

}
