package com.jaldara.sdk.business.update;

import android.view.View;

import java.io.File;

/**
 * MarketInstallTask 的下载回调：在界面上显示状态和进度，完成后安装，失败后删除文件并恢复按钮以便重试
 */
class DownloadUiState implements DownloadListener {
	final MarketInstallTask task;
	private final String path;

	DownloadUiState(MarketInstallTask task, String path) {
		this.task = task;
		this.path = path;
	}

	@Override
	public void onStart() {
		task.listener.activity.runOnUiThread(new ResetStatusTask(this));
	}

	@Override
	public void onProgress(long currentSize, long totalSize) {
		int progress = (int) (currentSize * 100 / totalSize);
		if (task.listener.activity.lastProgress < progress) {
			task.listener.activity.lastProgress = progress;
			task.listener.progressBar.setProgress(progress);
			task.listener.activity.runOnUiThread(new ProgressTextUpdater(this, progress));
		}
	}

	@Override
	public void onComplete() {
		ApkInstaller.install(path, task.listener.activity);
		task.listener.activity.finish();
	}

	@Override
	public void onError() {
		new File(path).delete();
		task.listener.activity.lastProgress = 0;
		task.listener.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				task.listener.progressLayout.setVisibility(View.GONE);
				task.listener.downloadLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onCancel() {
	}
}
