/*
 * Shows the available update size and an update button in a dialog-style activity. The button is
 * handled by UpdateClickListener, which receives this activity and its views. Pressing back leaves
 * the update flow entirely: it finishes every tracked activity and the game activity.
 */
package com.jaldara.sdk.business.update;

import android.os.Build;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.general.base.BaseActivity;
import com.jaldara.sdk.service.MzwService;

public class DownloadActivity extends BaseActivity {

	private static final String TAG =DownloadActivity.class.getSimpleName();
	
	@Override
	public void setView() {
		setContentView(R.layout.mzw_download_dialog);
		// setFinishOnTouchOutside exists only from API level 11, so the guard keeps older devices
		// from calling it; on newer ones a tap outside the dialog no longer dismisses it.
		if (Build.VERSION.SDK_INT >= 11) {
			setFinishOnTouchOutside(false);
		}
	}

	ApkDownloader loader = new ApkDownloader();
	
	int lastProgress = 0;
	
	@Override
	public void initView() {
		LinearLayout ll_btn = (LinearLayout)this.findViewById(R.id.mzw_download_dialog_btn_ll);
		LinearLayout ll_progress = (LinearLayout) this.findViewById(R.id.mzw_download_dialog_progress_ll);
		TextView tv_app_size = (TextView) this.findViewById(R.id.mzw_download_dialog_size_tv);
		Button btn_update  =(Button) this.findViewById(R.id.mzw_download_dialog_btn);
		ProgressBar pb = (ProgressBar) this.findViewById(R.id.mzw_download_dialog_pb);
		TextView tv_progress = (TextView)this.findViewById(R.id.mzw_download_dialog_tv_progress);
		// The size is shown in megabytes by appending "M" to AppConfig.updateFileSize, so a value
		// of 12 is shown as "12M".
		tv_app_size.setText(this.getString(R.string.mzw_download_size, AppConfig.updateFileSize+"M"));
		// The listener gets both layouts, the status text and the progress bar so it can swap the
		// button for progress views when a download starts.
		btn_update.setOnClickListener(new UpdateClickListener(this,ll_btn,ll_progress,tv_progress,pb));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//结束所有Activity及当前游戏Activity
		MzwApplication.getInstance().finishAllActivities();
		// gameActivity is read from a static field on MzwService, so it must already be set when
		// back is pressed.
		MzwService.gameActivity.finish();
	}
	
}
