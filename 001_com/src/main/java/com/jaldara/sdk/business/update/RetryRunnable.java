package com.jaldara.sdk.business.update;

import com.jaldara.sdk.core.config.AppConfig;

/**
 * 在线程池中下载游戏更新包（AppConfig.updatePath），已下载的部分续传
 */
class RetryRunnable implements Runnable {
	final UpdateClickListener listener;

	RetryRunnable(UpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		String path = ApkDownloader.getApkPath(listener.activity, String.valueOf(AppConfig.updateVid));
		listener.activity.loader.download(AppConfig.updatePath, listener.activity, path, new DownloadCallback(this, path));
	}
}
