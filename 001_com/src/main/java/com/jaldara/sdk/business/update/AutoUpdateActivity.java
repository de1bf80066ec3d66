/*
 * Shows the update dialog for a version and download URL passed in the launching Intent, and lets
 * the user download, pause, resume or dismiss the update. Its listeners reach back into its
 * package-visible fields. loader runs the download, the text of mzw_update_id_ok records the
 * download state, lastProgress filters progress reports, and sharedPreferences stores an ignored
 * version. A forced update hides the cancel button and the ignore checkbox. The back key is
 * swallowed in every case, so a forced update leaves only the update button.
 */
package com.jaldara.sdk.business.update;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.update.common.GeneralUtils;
import com.jaldara.sdk.general.base.BaseActivity;

/**
 * APK自动升级界面
 */
public class AutoUpdateActivity extends BaseActivity {
	private static final String TAG = AutoUpdateActivity.class.getSimpleName();

	Button mzw_update_id_ok;// 更新或后台继续
	/**
	 * Highest percentage shown so far. DownloadCallbackImpl drops any report not above it and
	 * resets it to 0 after an error.
	 */
	int lastProgress = 0;

	SharedPreferences sharedPreferences;

	/**下载APK的控制类*/
	ApkDownloader loader = new ApkDownloader();

	String downloadUrl = "";

	String updateVersion = "";

	/**
	 * 1 marks a forced update. Any other value, including the default 0 when the extra is absent,
	 * leaves cancel and ignore available.
	 */
	private int isForced = 0;

	@Override
	public void initBeforeView() {
		super.initBeforeView();
		updateVersion = getIntent().getStringExtra("updateVersion");
		downloadUrl = getIntent().getStringExtra("downloadUrl");
		// 无版本号或下载地址时直接关闭
		if (updateVersion == null || "".equals(updateVersion)
				|| "null".equals(updateVersion) || downloadUrl == null
				|| "".equals(downloadUrl) || "null".equals(downloadUrl)) {
			// finish() does not return from this method, so the isForced extra is still read
			// afterwards.
			finish();
		}
		isForced = getIntent().getIntExtra("isForced", 0);
	}

	@Override
	public void initView() {
		sharedPreferences = getSharedPreferences("MZW_OLSKD_UPDATE_IGNORE",
				Activity.MODE_PRIVATE);
		ImageView wifiIndicator = (ImageView) findViewById(R.id.mzw_update_wifi_indicator);
		if (!GeneralUtils.isWifiConnected(this)) {
			wifiIndicator.setVisibility(View.VISIBLE);
		} else {
			wifiIndicator.setVisibility(View.GONE);
		}
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.mzw_dialog_progress_bar);
		TextView progressText = (TextView) findViewById(R.id.mzw_update_progress_tv);
		RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.mzw_update_pro_rl);
		
		CheckBox mzw_update_id_check = (CheckBox) findViewById(R.id.mzw_update_id_check);
		mzw_update_id_check
				.setOnCheckedChangeListener(new IgnoreVersionListener(this));
		// The progress area stays hidden until the update button is first clicked.
		progressLayout.setVisibility(View.INVISIBLE);

		mzw_update_id_ok = (Button) findViewById(R.id.mzw_update_id_ok);
		mzw_update_id_ok.setOnClickListener(new UpdateButtonListener(this, progressLayout,
				progressBar, progressText));
		Button mzw_update_id_cancel = (Button) findViewById(R.id.mzw_update_id_cancel);
		mzw_update_id_cancel.setOnClickListener(new CancelClickListener(this));
		//强制更新
		if(isForced == 1){
			mzw_update_id_cancel.setVisibility(View.GONE);
			mzw_update_id_check.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 屏蔽返回键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setView() {
		setContentView(R.layout.olsdk_update_dialog);
	}

}
