package com.jaldara.sdk.business.update;

import com.jaldara.sdk.core.config.AppConfig;

/**
 * 未装市场时，在线程池中下载游戏更新包（AppConfig.updatePath）并安装，已下载的部分续传
 */
class MarketInstallTask implements Runnable {
	final DownloadClickListener listener;

	MarketInstallTask(DownloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		String path = ApkDownloader.getApkPath(listener.activity, String.valueOf(AppConfig.updateVid));
		listener.activity.loader.download(AppConfig.updatePath, listener.activity, path, new DownloadUiState(this, path));
	}
}
