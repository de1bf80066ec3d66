package com.jaldara.sdk.business.update;

import android.view.View;

import java.io.File;

/**
 * DownloadActivity 的下载回调：显示进度，完成后安装，失败后删除文件并恢复按钮以便重试
 */
class DownloadCallback implements DownloadListener {
	final RetryRunnable runnable;
	private final String path;

	DownloadCallback(RetryRunnable runnable, String path) {
		this.runnable = runnable;
		this.path = path;
	}

	@Override
	public void onStart() {
		runnable.listener.activity.runOnUiThread(new StatusTextRunnable(this));
	}

	@Override
	public void onProgress(long currentSize, long totalSize) {
		int progress = (int) (currentSize * 100 / totalSize);
		if (runnable.listener.activity.lastProgress < progress) {
			runnable.listener.activity.lastProgress = progress;
			runnable.listener.progressBar.setProgress(progress);
			runnable.listener.activity.runOnUiThread(new ProgressTextRunnable(this, progress));
		}
	}

	@Override
	public void onComplete() {
		ApkInstaller.install(path, runnable.listener.activity);
		runnable.listener.activity.finish();
	}

	@Override
	public void onError() {
		new File(path).delete();
		runnable.listener.activity.lastProgress = 0;
		runnable.listener.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				runnable.listener.progressLayout.setVisibility(View.GONE);
				runnable.listener.buttonLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onCancel() {
	}
}
