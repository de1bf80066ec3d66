package com.jaldara.sdk.business.act;

import android.widget.CompoundButton;

import com.jaldara.sdk.core.util.SharedPrefs;

/**
 * “不再显示”：保存 show_poster，AutoLoginActivity 据此决定同一活动是否再弹出
 */
class PosterCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PosterActivity activity;

	PosterCheckedListener(PosterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPrefs.putPref("SETTING_SHARE", "show_poster", isChecked ? "1" : "0");
	}
}
