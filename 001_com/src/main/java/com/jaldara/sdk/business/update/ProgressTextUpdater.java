/*
 * Writes a percentage into the download status view, reached through owner.task.listener; for
 * example 42 becomes "42%" inside the mzw__download_progress text. It touches a view, so it must
 * run on the UI thread.
 */
package com.jaldara.sdk.business.update;

class ProgressTextUpdater implements Runnable {

    final DownloadUiState owner;
    final int progress;

    ProgressTextUpdater(DownloadUiState owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.task.listener.statusView.setText(owner.task.listener.activity.getString(R.string.mzw__download_progress, progress + "%"));
    }
}
