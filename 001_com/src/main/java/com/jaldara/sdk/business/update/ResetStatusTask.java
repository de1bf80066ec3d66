/*
 * Puts the download status view, reached through owner.task.listener, back to the loading text; as
 * a view update it must run on the UI thread.
 */
package com.jaldara.sdk.business.update;

class ResetStatusTask implements Runnable {

    final DownloadUiState owner;

    ResetStatusTask(DownloadUiState owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.listener.statusView.setText(R.string.mzw__download_status_loading);
    }
}
