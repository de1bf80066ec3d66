/*
 * Cancels any running download through the activity's shared downloader and closes the dialog. The
 * download thread sees the cancel flag before its next chunk.
 */
package com.jaldara.sdk.business.update;

import android.view.View;

/** 稍后更新或取消 */
class CancelClickListener implements View.OnClickListener {
	final AutoUpdateActivity activity;

	CancelClickListener(AutoUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 取消后台的异步下载
		activity.loader.cancel();
		activity.finish();
	}
}
