/*
 * Uses the update button's current text as the download state. The continue or update-now text
 * starts a download on the thread pool, the pause text cancels the running one, and any other text
 * only reveals the progress area.
 */
package com.jaldara.sdk.business.update;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;

/** 下载APK */
class UpdateButtonListener implements View.OnClickListener {
	final AutoUpdateActivity activity;
	private final RelativeLayout progressLayout;
	private final ProgressBar progressBar;
	private final TextView progressText;

	UpdateButtonListener(AutoUpdateActivity activity, RelativeLayout progressLayout, ProgressBar progressBar, TextView progressText) {
		this.activity = activity;
		this.progressLayout = progressLayout;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	public void onClick(View v) {
		// The progress area is made visible on every click, whatever the button text.
		progressLayout.setVisibility(View.VISIBLE);
		String buttonText = activity.mzw_update_id_ok.getText().toString();
		if (activity.getString(R.string.mzw_update_continue).equals(buttonText)
				|| activity.getString(R.string.mzw_update_now).equals(buttonText)) {
			// 在线程池中异步执行下载
			TaskExecutor.execute(new DownloadRunnable(this, progressBar, progressText));
		} else if (activity.getString(R.string.mzw_update_pause).equals(buttonText)) {
			activity.loader.cancel();
		}
	}
}
