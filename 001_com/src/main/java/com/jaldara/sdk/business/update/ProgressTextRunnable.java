/*
 * Runnable that writes a download percentage into the status text of the listener reached through
 * the owning DownloadCallback.
 */
package com.jaldara.sdk.business.update;

import com.jaldara.sdk.R;

class ProgressTextRunnable implements Runnable {

	final int progress;

	final DownloadCallback owner;

	ProgressTextRunnable(DownloadCallback owner, int progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void run() {
		UpdateClickListener listener = owner.runnable.listener;
		// The percent sign is appended before formatting, so a progress of 42 is shown as "42%".
		listener.statusText
		.setText(listener.activity.getString(R.string.mzw_download_tv_progress, progress + "%"));
	}

}
