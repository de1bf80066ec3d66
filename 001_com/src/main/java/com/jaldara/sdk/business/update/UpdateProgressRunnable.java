package com.jaldara.sdk.business.update;

import android.widget.TextView;

/**
 * 自动升级界面：在UI线程显示下载百分比
 */
class UpdateProgressRunnable implements Runnable {
	private final TextView progressText;
	private final int progress;

	UpdateProgressRunnable(TextView progressText, int progress) {
		this.progressText = progressText;
		this.progress = progress;
	}

	@Override
	public void run() {
		progressText.setText(progress + "%");
	}
}
