/*
 * When a download starts, sets the update button to the pause text, so the next click cancels the
 * download through UpdateButtonListener.
 */
package com.jaldara.sdk.business.update;

import com.jaldara.sdk.R;

class ShowPauseRunnable implements Runnable {
	final DownloadCallbackImpl callback;

	ShowPauseRunnable(DownloadCallbackImpl callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.task.clickListener.activity.mzw_update_id_ok.setText(callback.task.clickListener.activity
				.getString(R.string.mzw_update_pause));
	}
}
