package com.jaldara.sdk.business.update;

import com.jaldara.sdk.R;

/**
 * Puts the status text back to the loading message. It touches a view, so it must run on the UI
 * thread.
 */
class ResetStatusTask implements Runnable {

    final DownloadUiState owner;

    ResetStatusTask(DownloadUiState owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.listener.statusView.setText(R.string.mzw_download_tv_waiting);
    }
}
