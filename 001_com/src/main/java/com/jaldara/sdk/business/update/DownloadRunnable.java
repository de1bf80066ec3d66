/*
 * Runs one download on a pool thread, writing to the APK path for the activity's update version
 * and reporting through a new DownloadCallbackImpl. run() blocks until the download finishes, is
 * cancelled or fails.
 */
package com.jaldara.sdk.business.update;

import android.widget.ProgressBar;
import android.widget.TextView;

class DownloadRunnable implements Runnable {
	final UpdateButtonListener clickListener;
	private final ProgressBar progressBar;
	private final TextView progressText;

	DownloadRunnable(UpdateButtonListener clickListener, ProgressBar progressBar, TextView progressText) {
		this.clickListener = clickListener;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	public void run() {
		String path = ApkDownloader.getApkPath(clickListener.activity, clickListener.activity.updateVersion);
		DownloadListener callback = new DownloadCallbackImpl(this, progressBar, progressText);
		clickListener.activity.loader.download(clickListener.activity.downloadUrl, clickListener.activity, path, callback);
	}
}
