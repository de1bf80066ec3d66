/*
 * Runnable that resets the listener's status text to the waiting message, reaching the listener
 * through the owning DownloadCallback.
 */
package com.jaldara.sdk.business.update;

import com.jaldara.sdk.R;

class StatusTextRunnable implements Runnable {

	final DownloadCallback owner;
	
	StatusTextRunnable(DownloadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.runnable.listener.statusText
				.setText(R.string.mzw_download_tv_waiting);
	}

}
