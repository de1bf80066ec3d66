/*
 * Links download events, which arrive on the download thread, to the update dialog by posting
 * button-text changes to the UI thread. On success it installs the APK and closes the dialog.
 */
package com.jaldara.sdk.business.update;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

/** 下载状态回调 */
class DownloadCallbackImpl implements DownloadListener {

	final DownloadRunnable task;

	private final ProgressBar progressBar;
	private final TextView progressText;

	DownloadCallbackImpl(DownloadRunnable task, ProgressBar progressBar, TextView progressText) {
		this.task = task;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	public void onCancel() {
		task.clickListener.activity.runOnUiThread(new ShowContinueRunnable(this));
	}

	@Override
	public void onProgress(long currentSize, long totalSize) {
		// Percent of the total; e.g. 512000 of 2048000 bytes gives 25. The multiply happens in
		// long before the cast.
		int progress = (int) (currentSize * 100 / totalSize);
		// Only a rise above lastProgress updates the bar and the text, so chunks that stay within
		// the same percent cause no UI work.
		if (task.clickListener.activity.lastProgress < progress) {
			task.clickListener.activity.lastProgress = progress;
			progressBar.setProgress(progress);
			task.clickListener.activity.runOnUiThread(new UpdateProgressRunnable(progressText, progress));
		}
	}

	@Override
	public void onStart() {
		task.clickListener.activity.runOnUiThread(new ShowPauseRunnable(this));
	}

	@Override
	public void onError() {
		task.clickListener.activity.runOnUiThread(new ShowUpdateNowOnFailRunnable(this));
		// 失败后删除已下载的文件
		File f = new File(ApkDownloader.getApkPath(task.clickListener.activity, task.clickListener.activity.updateVersion));
		// Deleting the partial file makes the next attempt start from byte 0 instead of resuming.
		if (f.exists()) {
			f.delete();
		}
		task.clickListener.activity.lastProgress = 0;
	}

	@Override
	public void onComplete() {
		ApkInstaller.install(ApkDownloader.getApkPath(task.clickListener.activity, task.clickListener.activity.updateVersion), task.clickListener.activity);
		// 下载完毕后，变换按钮上的文字
		task.clickListener.activity.runOnUiThread(new ShowUpdateNowOnDoneRunnable(this));
		task.clickListener.activity.finish();
	}
}
